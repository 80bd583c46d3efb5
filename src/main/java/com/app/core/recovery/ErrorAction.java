package com.app.core.recovery;

import com.app.core.lang.ParameterChecks;
import com.di.modules.Logger2;
import com.onegravity.sudoku.startup.StartupContext;
import com.torvelia.tasks.SyncTask;

import io.reactivex.functions.Consumer;

/**
 * Error consumer of the database fill that DbInitStep starts (kind 3): the failure is logged and
 * startup moves on with SyncTask, which finishes the activity.
 */
public final class ErrorAction implements Consumer<Object> {
    public final int kind;
    public final Object step;
    public final Object context;

    public ErrorAction(int kind, Object step, Object context, boolean marker) {
        this.kind = kind;
        this.step = step;
        this.context = context;
    }

    @Override
    public void accept(Object value) {
        Throwable error = (Throwable) value;
        ParameterChecks.checkNotNullParameter(error, "it");
        Logger2.logException("failed to initialize db", error);
        ((StartupContext) this.context).dispatchEvent(SyncTask.instance);
    }
}
