package com.app.ui;

import com.di.modules.Logger2;
import com.onegravity.sudoku.util.ActivityContext;
import com.torvelia.tasks.StartupAction;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

/**
 * Callbacks on a startup context's state stream. Kind 0 lets only startup steps pass, any other kind
 * logs an error of the stream through the context's logger.
 */
public final class ContextAction implements Predicate, Consumer {
    public final int kind;
    public final ActivityContext context;

    public ContextAction(ActivityContext context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final boolean test(Object state) {
        return state instanceof StartupAction;
    }

    @Override
    public final void accept(Object error) {
        this.context.logger.getClass();
        Logger2.logException("error in the startup state machine", (Throwable) error);
    }
}
