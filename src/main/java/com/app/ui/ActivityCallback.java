package com.app.ui;

import com.app.tasks.ActionRunnable;
import com.di.modules.Logger2;
import com.onegravity.sudoku.util.BaseActivity;

import io.reactivex.functions.Consumer;

/**
 * Callbacks of a BaseActivity's cloud-sync results. Kind 0 gets a finished load and shows the screen
 * again with the same intent, so it reads the loaded data; any other kind logs the error.
 */
public final class ActivityCallback implements Consumer {
    public final BaseActivity activity;
    public final int kind;

    public ActivityCallback(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        if (this.kind == 0) {
            this.activity.runOnUiThread(new ActionRunnable(3, this.activity, this.activity.getIntent()));
        } else {
            this.activity.logger.getClass();
            Logger2.logException("error while processing cloud sync events", (Throwable) value);
        }
    }
}
