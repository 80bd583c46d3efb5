package com.app.sudoku.util;

import com.di.modules.Logger2;
import com.onegravity.sudoku.util.BaseActivityKt;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Callbacks of a BaseActivityKt's cloud-sync subscription. Kind 0 keeps the subscription with the
 * activity's disposables, any other kind logs an error of the sync results.
 */
public final class ActivityCallback implements Consumer {
    public final BaseActivityKt activity;
    public final int kind;

    public ActivityCallback(BaseActivityKt activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        if (this.kind == 0) {
            this.activity.disposables.add((Disposable) value);
        } else {
            Logger2.logException("error while processing cloud sync events", (Throwable) value);
        }
    }
}
