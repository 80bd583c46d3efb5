/*
 * Logs each purchase update at debug level through the manager's logger, by the event's class name
 * only, and sends a stream error to Logger2. Subscription and completion are ignored, and kind is
 * stored but never read here.
 */
package com.app.purchases;

import com.app.billing.BillingManager;
import com.di.modules.Logger2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Logs what passes on a billing manager's purchase updates.
 */
public final class BillingListener implements Observer {
    public final BillingManager manager;
    public final int kind;

    public BillingListener(BillingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(Object event) {
        this.manager.logger.logDebug("billing event " + event.getClass().getSimpleName());
    }

    @Override
    public final void onError(Throwable e) {
        Logger2.logException("billing events failed", e);
    }

    @Override
    public final void onComplete() {
    }
}
