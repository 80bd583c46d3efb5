/*
 * Posts a JSON message to the FCM HTTP send endpoint, addressed to a message's topic and carrying
 * this client's id. sendSyncMessage and sendResetMessage check a permission, build the message
 * with CoreFunctions and hand it to sendMessage. sendMessage builds an OkHttp POST request and
 * runs it inside a Completable with a retry policy. The outcome is only logged through the
 * companion helpers.
 */
package com.onegravity.sudoku.cloudsync.sync.fcm

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.onegravity.sudoku.cloudsync.ClientId
import com.onegravity.sudoku.cloudsync.UserId
import com.di.modules.Logger2 as Logger
import com.soltevik.core.fcm.FcmMessage
import com.soltevik.core.fcm.OperationStore
import com.a.a.core.CoreFunctions as FcmMessages
import com.app.sudoku.util.AppUtils
import com.app.core.cloud.CloudHosts
import com.app.core.pin.PinPreferences
import com.a.a.sender.Sender
import com.app.tasks.TaskDispatcher
import com.soltevik.app.messaging.FcmListener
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
    @JvmField val logger: Logger,
    private val userId: UserId,
    private val clientId: ClientId) : OperationStore, FcmListener, PinPreferences, Sender {

    /**
     * The user whose topics the messages go to.
     */
    @JvmField val source: UserId = userId

    /**
     * Sends one message (built by CoreFunctions) to the user's other clients.
     */
    fun send(message: FcmMessage) = sendMessage(message)

    /**
     * When the permission is not granted, nothing is sent and nothing is logged.
     */
    override fun sendSyncMessage() {
        if (AppUtils.isPermissionGranted()) {
            sendMessage(FcmMessages.buildRequest(userId))
        }
    }

    override fun sendResetMessage() {
        if (AppUtils.isPermissionGranted()) {
            sendMessage(FcmMessages.buildAlternateRequest(userId))
        }
    }

    private fun sendMessage(message: FcmMessage) {
        val clientId = clientId.clientId
        // The body has the shape {"to": topic, "data": {FCM_CLIENT_ID: clientId}}; the client id
        // is the only data field.
        val data = JSONObject().put(FCM_CLIENT_ID, clientId)
        val body = JSONObject()
            .put("to", message.topic)
            .put("data", data)

        val JSON        = "application/json; charset=utf-8".toMediaType()
        val requestBody = body.toString().toRequestBody(JSON)
        // The API key goes into the Authorization header as "key=" followed by the key.
        // Content-Type is also set as a header, on top of the body's media type.
        val request     = Request.Builder()
                .url(FCM_ENDPOINT)
                .method("POST", requestBody)
                .addHeader("Authorization", "key=$API_KEY")
                .addHeader("Content-Type", "application/json")
                .build()

        val retryConfig = RetryConfig(2, 5, TimeUnit.SECONDS)
        val retryPolicy = RetryPolicy(retryConfig)

        logger.info(TAG, "Sending FCM message, topic = ${message.topic}, client = $clientId, data = $data")
        // retryWhen resubscribes according to retryPolicy after each error. The returned
        // Disposable is not kept, so nothing here can cancel a send that is under way.
        Completable.create(TaskDispatcher(7, request, this))
            .retryWhen(retryPolicy)
            .subscribe(
                { onSendSuccess(this) },
                { onSendError(this, it) }
            )
    }

    companion object {
        /**
         * This is a getter, so CloudHosts is asked for the URL on every access.
         */
        private val FCM_ENDPOINT: String get() = CloudHosts.fcmSendUrl()

        private const val FCM_CLIENT_ID = "1gravity_client_id"

        // replace this with the server's API key
        private const val API_KEY = "YOUR_SERVER_API_KEY"

        private const val TAG = "sudoku"

        /**
         * The call runs synchronously on a new OkHttpClient, wrapped by Firebase Performance. Only
         * status 200 completes the emitter. Any other code signals a bare Exception, which is what
         * the retry policy reacts to. The body is read fully into lines just for logging, and is
         * null when the response has none.
         */
        private fun sendRequest(request: Request, sender: FCMMessageSenderImpl, emitter: CompletableEmitter) {
            val response = FirebasePerfOkHttpClient.execute(OkHttpClient().newCall(request))

            val code = response.code
            val body = response.body
            val data = body?.charStream()?.readLines()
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
         * This runs only after retryWhen stops retrying and passes the last error on.
         */
        private fun onSendError(sender: FCMMessageSenderImpl, throwable: Throwable) {
            val msg = "Unable to send FCM message. Please ensure that API_KEY has been " +
                      "replaced by the server API key, and that the device's registration token is " +
                      "correct (if specified)."
            sender.logger.error(TAG, msg, throwable)
        }
    }

}
