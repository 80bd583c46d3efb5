/*
 * Wraps the Play Billing client for one activity and ties it to a lifecycle owner, so that
 * creation connects and destruction disconnects. Connection callbacks update an atomic support
 * flag. On success they also publish a connected event, hand the client to SkuManager and
 * subscribe to purchase updates. Purchases look up SKU details, launch the billing flow and
 * publish launch failures as BillingErrorEvent on a replaying subject.
 */
package com.onegravity.sudoku.billing

import android.annotation.SuppressLint
import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.a.a.h1.f
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.ReplaySubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class BillingManagerImpl(private val activity: Activity, lifecycleOwner: LifecycleOwner) :
    BillingManager, LifecycleObserver, BillingClientStateListener {

    /**
     * Assigned only in initBilling, so purchase and achknowledge called before the ON_CREATE
     * callback throw UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Written by the connection callbacks and read through isBillingSupported; it stays false from
     * each initBilling until setup reports OK.
     */
    private var billingSupported = AtomicBoolean(false)

    private val skuManagerLazy = lazy { SkuManager() }
    private val purchaseManagerLazy = lazy { PurchaseManager() }

    @Synchronized
    private fun initBilling() {
        billingSupported.set(false)
        // apply stores the client before startConnection, so the setup callback sees the new
        // instance; PurchaseManager is registered to receive purchase updates.
        BillingClient.newBuilder(activity)
            .enablePendingPurchases()
            .setListener(purchaseManagerLazy.value)
            .build()
            .apply { billingClient = this }
            .startConnection(this)
    }

    @Synchronized
    private fun stopBilling() {
        billingClient.endConnection()
    }

    /*
     * Purchase the given SKU.
     */
    @SuppressLint("CheckResult")
    override fun purchase(productId: String) {
        // Waits at most 3 seconds for SKU details, and first throws when no SKU equals productId,
        // so both a timeout and a missing product reach ProductNotFoundLogger.
        skuManagerLazy.value.skuDetails()
            .timeout(3, TimeUnit.SECONDS)
            .map { skuDetails -> skuDetails.first { it.sku == productId } }
            .subscribe(
                { skuDetail ->
                    // an activity reference from which the billing flow will be launched
                    val result = billingClient.launchBillingFlow(
                        activity,
                        BillingFlowParams.newBuilder().setSkuDetails(skuDetail).build()
                    )

                    // purchase result
                    val responseType = BillingResponseMapper.fromCode(result.responseCode)
                    f.c("1gravity", "BillingManager.purchase: ${responseType.name}")

                    // Only a failed launch is published here; the purchase outcome itself arrives
                    // through the PurchaseManager listener.
                    if (responseType != BillingResponse.OK)
                        eventsLazy.value.onNext(BillingEvent.BillingErrorEvent(responseType))
                },
                ProductNotFoundLogger
            )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        stopBilling()
    }

    /**
     * Runs on ON_CREATE and pairs the connection with onDestroy at ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onResume() {
        initBilling()
    }

    /*
     * implementation of BillingClientStateListener
     */

    override fun onBillingServiceDisconnected() {
        f.c("1gravity", "onBillingServiceDisconnected")
        // Only clears the flag, so isBillingSupported reports false until a later setup reports
        // OK.
        billingSupported.set(false)
    }


    /*
     * events handling
     */

    private val eventsLazy = lazy { ReplaySubject.create<BillingEvent>() }

    /**
     * The ReplaySubject replays every earlier event to each new subscriber, so late subscribers
     * still see BillingConnectedEvent.
     */
    override fun events(): ReplaySubject<BillingEvent> {
        return eventsLazy.value
    }

    private fun listen2PurchaseEvents(): Disposable =
        purchaseManagerLazy.value.listen(billingClient)
            .subscribe(PurchaseUpdateConsumer(this), PurchaseUpdateErrorConsumer)


    /*
     * implementation of BillingClientStateListener
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any code other than OK leaves billing unsupported and skips the SKU and purchase-update
        // wiring.
        val response = billingResult.responseCode == BillingClient.BillingResponseCode.OK
        billingSupported.set(response)

        if (response) {
            f.c("1gravity", "onBillingSetupFinished")
            eventsLazy.value.onNext(BillingEvent.BillingConnectedEvent)

            // hand the client to the SKU manager and listen to purchase updates
            skuManagerLazy.value.setBillingClient(billingClient)
            listen2PurchaseEvents()
        } else {
            f.b(
                "1gravity",
                "onBillingSetupFinished failed: ${billingResult.responseCode}"
            )
        }
    }

    override fun isBillingSupported() = billingSupported.get()

    /**
     * PurchaseManager receives the acknowledgement response.
     */
    override fun achknowledge(purchaseToken: String) {
        val p = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        billingClient.acknowledgePurchase(p, purchaseManagerLazy.value)
    }

}
