package com.torvelia.tasks;

import kotlin.jvm.internal.Intrinsics;
import com.app.core.keys.ProductKeys;
import com.app.core.util.ManagerContext;
import com.onegravity.sudoku.startup.StartupContext;
import com.onegravity.sudoku.util.ActivityContext;
import com.onegravity.sudoku.util.BaseActivityKt;

/**
 * Startup step that checks its context and activity are non-null, then dispatches
 * PrepareTask.instance through the StartupContext; getTask supplies ProductKeys.defaultContext().
 */
public final class DefaultStartupTask implements StartupAction {
    public static final DefaultStartupTask instance = new DefaultStartupTask();

    @Override
    public ManagerContext getTask() {
        return ProductKeys.defaultContext();
    }

    @Override
    public void run(ActivityContext context, Object target) {
        // Callers must pass a StartupContext and a BaseActivityKt, or these casts throw
        // ClassCastException.
        StartupContext startupContext = (StartupContext) context;
        BaseActivityKt baseActivityKt = (BaseActivityKt) target;
        // Casting null succeeds, so these checks are what reject null arguments.
        Intrinsics.checkNotNullParameter(startupContext, "context");
        Intrinsics.checkNotNullParameter(baseActivityKt, "activity");
        startupContext.dispatchEvent(PrepareTask.instance);
    }
}
