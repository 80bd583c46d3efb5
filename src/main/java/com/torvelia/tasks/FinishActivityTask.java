package com.torvelia.tasks;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;
import com.app.core.keys.ProductKeys;
import com.app.core.util.ManagerContext;
import com.onegravity.sudoku.startup.StartupContext;
import com.onegravity.sudoku.util.ActivityContext;
import com.onegravity.sudoku.util.BaseActivityKt;

/**
 * Startup step that finishes the activity it is given, and getTask returns
 * ProductKeys.defaultContext(). Two shared instances exist with modes 0 and 1, but every mode
 * falls into the same default branch, so both behave the same.
 */
public final class FinishActivityTask implements StartupAction {
    public static final FinishActivityTask finishPrimary = new FinishActivityTask(0);
    public static final FinishActivityTask finishSecondary = new FinishActivityTask(1);
    /**
     * Selects the switch branch; values other than 0 take the default case as well.
     */
    public final int mode;

    public FinishActivityTask(int mode) {
        this.mode = mode;
    }

    @Override
    public ManagerContext getTask() {
        switch (this.mode) {
            case 0:
            default:
                return ProductKeys.defaultContext();
        }
    }

    @Override
    public void run(ActivityContext context, Object target) {
        switch (this.mode) {
            case 0:
            default:
                StartupContext startupContext = (StartupContext) context;
                // target must be a BaseActivityKt, used here through its Activity type; any other
                // type throws ClassCastException.
                Activity activity = (BaseActivityKt) target;
                Intrinsics.checkNotNullParameter(startupContext, "context");
                Intrinsics.checkNotNullParameter(activity, "activity");
                // Ends the activity once the null checks pass; nothing is dispatched.
                activity.finish();
                return;
        }
    }
}
