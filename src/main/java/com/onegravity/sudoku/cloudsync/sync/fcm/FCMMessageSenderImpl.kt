package com.onegravity.sudoku.cloudsync.sync.fcm

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.onegravity.sudoku.cloudsync.ClientId
import com.onegravity.sudoku.cloudsync.UserId
import com.soltevik.core.common.Logger
import com.soltevik.core.fcm.FcmMessage
import com.soltevik.core.fcm.OperationStore
import com.soltevik.core.messages.FcmMessages
import com.soltevik.core.playservices.PlayServices
import com.soltevik.core.retry.RetryConfig
import com.soltevik.core.retry.RetryPolicy
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

//
// Sends FCM messages through the FCM HTTP endpoint.
//
class FCMMessageSenderImpl @Inject constructor(
    private val logger: Logger,
    private val userId: UserId,
    private val clientId: ClientId) : OperationStore {

    /**
     * Without Play Services the message is dropped without a log entry.
     */
    override fun sendSyncMessage() {
        if (PlayServices.isAvailable()) {
            sendMessage(FcmMessages.syncMessage(userId))
        }
    }

    override fun sendResetMessage() {
        if (PlayServices.isAvailable()) {
            sendMessage(FcmMessages.resetMessage(userId))
        }
    }

    /**
     * Payload example: {"to": topic, "data": {FCM_CLIENT_ID: clientId}}.
     */
    private fun sendMessage(message: FcmMessage) {
        val clientId = clientId.getClientId()
        val data = JSONObject().put(FCM_CLIENT_ID, clientId)
        val body = JSONObject()
            .put("to", message.topic)
            .put("data", data)

        val JSON        = "application/json; charset=utf-8".toMediaType()
        val requestBody = body.toString().toRequestBody(JSON)
        val request     = Request.Builder()
                .url(FCM_ENDPOINT)
                .method("POST", requestBody)
                .addHeader("Authorization", "key=$API_KEY")
                .addHeader("Content-Type", "application/json")
                .build()

        val retryConfig = RetryConfig(2, 5, TimeUnit.SECONDS)
        val retryPolicy = RetryPolicy(retryConfig)

        logger.info(TAG, "Sending FCM message, topic = ${message.topic}, client = $clientId, data = $data")
        // There is no subscribeOn, so the first attempt runs synchronously on the calling thread
        // with a blocking execute(). retryWhen resubscribes, and each retry runs the create lambda
        // again, rebuilding the call from the same request.
        Completable.create { emitter -> sendRequest(request, this, emitter) }
            .retryWhen(retryPolicy)
            .subscribe(
                { onSendSuccess(this) },
                { onSendError(this, it) }
            )
    }

    companion object {
        private const val FCM_ENDPOINT = "https://fcm.googleapis.com/fcm/send"

        private const val FCM_CLIENT_ID = "1gravity_client_id"

        // replace this with the server's API key
        private const val API_KEY = "YOUR_SERVER_API_KEY"

        private const val TAG = "sudoku"

        /**
         * Completable.create routes exceptions thrown here, such as I/O failures in execute(), to
         * onError. They are retried like a non-200 response.
         */
        private fun sendRequest(request: Request, sender: FCMMessageSenderImpl, emitter: CompletableEmitter) {
            val response = FirebasePerfOkHttpClient.execute(OkHttpClient().newCall(request))

            val code = response.code
            val body = response.body
            val data = body?.charStream()?.readLines()
            // Only 200 counts as success; any other status, even another 2xx, is retried.
            if (code == 200) {
                sender.logger.info(TAG, "FCM message successfully sent, response $data")
                emitter.onComplete()
            } else {
                sender.logger.warning(TAG, "FCM failed to send message, response: $code / $data")
                emitter.onError(Exception())
            }
        }

        private fun onSendSuccess(sender: FCMMessageSenderImpl) {
            sender.logger.info(TAG, "FCM message successfully sent")
        }

        /**
         * Reached only after retryPolicy gives up.
         */
        private fun onSendError(sender: FCMMessageSenderImpl, throwable: Throwable) {
            val msg = "Unable to send FCM message. Please ensure that API_KEY has been " +
                      "replaced by the server API key, and that the device's registration token is " +
                      "correct (if specified)."
            sender.logger.error(TAG, msg, throwable)
        }
    }

}
