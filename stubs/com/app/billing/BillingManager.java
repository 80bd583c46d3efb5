package com.app.billing;

import android.app.Activity;

import com.a.a.E5.BillingError;
import com.a.a.E5.BillingEvent;
import com.a.a.E5.BillingResponse;
import com.app.connection.BillingConnector;
import com.di.modules.AppInfo;
import com.di.modules.Logger2;
import com.jakewharton.rxrelay2.PublishRelay;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the app's in-app billing manager over Google Play Billing (billingclient is not on Maven Central):
 * it answers unpaid. No purchase is ever reported (ownership stays in the app's preferences), a purchase request
 * fails with BILLING_UNAVAILABLE, acknowledging does nothing. Only a test's own post() may report a purchase.
 */
public class BillingManager {
    public final Logger2 logger;
    public final AppInfo appInfo;
    public final PublishRelay<BillingEvent> purchaseUpdates = PublishRelay.create();
    public final AtomicBoolean isRegistered = new AtomicBoolean();
    public BillingConnector connector;

    public BillingManager(Logger2 logger, AppInfo appInfo) {
        this.logger = logger;
        this.appInfo = appInfo;
    }

    public void purchase(Activity activity, String sku) {
        purchaseUpdates.accept(new BillingError(BillingResponse.BILLING_UNAVAILABLE));
    }

    /** acknowledge */
    public void m(String purchaseToken) {
    }

    /** For tests: reports the event as if the billing service had sent it. */
    public void post(BillingEvent event) {
        purchaseUpdates.accept(event);
    }
}
