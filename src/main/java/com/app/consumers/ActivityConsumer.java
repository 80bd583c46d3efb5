package com.app.consumers;

import android.app.Activity;

import com.a.a.startscreen.StartScreenFragment;
import com.app.billing.BillingManager;
import com.app.dialogs.TextEvent;

import io.reactivex.functions.Consumer;

/**
 * Takes an upgrade request (the product key chosen in a dialog) and asks the start screen's billing
 * manager to buy it, when there is a key and billing is available.
 */
public final class ActivityConsumer implements Consumer {
    public final int kind;
    public final StartScreenFragment fragment;
    public final Activity activity;

    public ActivityConsumer(int kind, StartScreenFragment fragment, Activity activity, boolean unused) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void accept(Object event) {
        String sku = ((TextEvent) event).text;
        this.fragment.logger().logDebug("UpgradeEvent: " + sku);
        BillingManager billingManager = this.fragment.billingManager;
        if (sku != null && billingManager.isRegistered.get()) {
            billingManager.purchase(this.activity, sku);
        }
    }
}
