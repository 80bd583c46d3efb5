package com.app.connection;

import android.app.Activity;

import com.a.a.E5.PurchasesUpdated;
import com.app.billing.BillingManager;
import com.app.config.ConnectorConfig;

/** Stand-in for the app's Google Play Billing connection (not on Maven Central): connecting registers at once and reports no purchases. */
public class BillingConnector {
    public final ConnectorConfig config;
    public final Activity activity;
    public final BillingManager manager;

    public BillingConnector(ConnectorConfig config, Activity activity, BillingManager manager) {
        this.config = config;
        this.activity = activity;
        this.manager = manager;
    }

    public void connect(BillingManager manager) {
        manager.isRegistered.set(true);
        manager.purchaseUpdates.accept(new PurchasesUpdated());
    }
}
