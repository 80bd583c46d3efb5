/*
 * Supplies transition functions for two startup state machines through p.i(state, event). For
 * kinds 0 to 12 it null-checks the captured builder, state and event, then returns com.a.a.Q6.d.b
 * called with the builder, the current state and a fixed next state. Kinds 0 to 7 read
 * ImportActivity.DEFAULT_VALUE and kinds 8 to 12 read MainActivity.DEFAULT_VALUE. Both sets chain
 * DefaultStartupTask to DbInitStep to DbMigrateStep and can end at a finish task. Any other kind
 * forwards to a wrapped p.
 */
package com.a.a.startscreen;

import com.a.a.L7.p;
import kotlin.jvm.internal.Intrinsics;
import com.app.core.importing.IntentFileHandler;
import com.app.tasks.DbInitStep;
import com.app.tasks.DbMigrateStep;
import com.torvelia.tasks.CheckTask;
import com.torvelia.tasks.DefaultStartupTask;
import com.torvelia.tasks.FinishActivityTask;
import com.torvelia.tasks.LoadTask;
import com.torvelia.tasks.MigrateTask;
import com.torvelia.tasks.NotifyTask;
import com.torvelia.tasks.PrepareTask;
import com.torvelia.tasks.RestoreTask;
import com.torvelia.tasks.SyncTask;
import com.torvelia.tasks.UpgradeScreenTask;
import com.torvelia.tasks.ValidateTask;
import com.onegravity.sudoku.startup.ImportActivity;
import com.onegravity.sudoku.startup.MainActivity;

// Startup state machine transitions; kind selects which transition this instance builds.
public final class TransitionFactory implements p {
    /**
     * kind picks one of fourteen branches: 0 to 12, plus default. For 0 to 12, target must be a
     * com.a.a.Q6.d; for default, it must be a p.
     */
    public final int kind;
    public final Object target;

    public TransitionFactory(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // target is cast separately in each branch, so an instance built with a mismatched kind
        // and target throws ClassCastException on its first call.
        Object target = this.target;
        switch (this.kind) {
            // Cases 0 to 2 differ only in the event type. From IntentFileHandler, a NotifyTask,
            // ValidateTask or RestoreTask all lead to FinishActivityTask.finishPrimary.
            case 0:
                IntentFileHandler intentFileHandler = (IntentFileHandler) obj;
                NotifyTask notifyTask = (NotifyTask) obj2;
                int defaultValue = ImportActivity.DEFAULT_VALUE;
                com.a.a.Q6.d stateBuilder = (com.a.a.Q6.d) target;
                // Each check throws if its argument is null, so a null builder, state or event
                // fails before Q6.d.b is called.
                Intrinsics.checkNotNullParameter(stateBuilder, "$this_state");
                Intrinsics.checkNotNullParameter(intentFileHandler, "$this$on");
                Intrinsics.checkNotNullParameter(notifyTask, "it");
                return com.a.a.Q6.d.b(stateBuilder, intentFileHandler, FinishActivityTask.finishPrimary);
            case 1:
                IntentFileHandler intentFileHandler2 = (IntentFileHandler) obj;
                ValidateTask validateTask = (ValidateTask) obj2;
                int defaultValue2 = ImportActivity.DEFAULT_VALUE;
                com.a.a.Q6.d stateBuilder2 = (com.a.a.Q6.d) target;
                Intrinsics.checkNotNullParameter(stateBuilder2, "$this_state");
                Intrinsics.checkNotNullParameter(intentFileHandler2, "$this$on");
                Intrinsics.checkNotNullParameter(validateTask, "it");
                return com.a.a.Q6.d.b(stateBuilder2, intentFileHandler2, FinishActivityTask.finishPrimary);
            case 2:
                IntentFileHandler intentFileHandler3 = (IntentFileHandler) obj;
                RestoreTask restoreTask = (RestoreTask) obj2;
                int defaultValue3 = ImportActivity.DEFAULT_VALUE;
                com.a.a.Q6.d stateBuilder3 = (com.a.a.Q6.d) target;
                Intrinsics.checkNotNullParameter(stateBuilder3, "$this_state");
                Intrinsics.checkNotNullParameter(intentFileHandler3, "$this$on");
                Intrinsics.checkNotNullParameter(restoreTask, "it");
                return com.a.a.Q6.d.b(stateBuilder3, intentFileHandler3, FinishActivityTask.finishPrimary);
            // Case 3 is the first step: DefaultStartupTask receiving a PrepareTask moves to a new
            // DbInitStep.
            case 3:
                DefaultStartupTask defaultStartupTask = (DefaultStartupTask) obj;
                PrepareTask prepareTask = (PrepareTask) obj2;
                int defaultValue4 = ImportActivity.DEFAULT_VALUE;
                com.a.a.Q6.d stateBuilder4 = (com.a.a.Q6.d) target;
                Intrinsics.checkNotNullParameter(stateBuilder4, "$this_state");
                Intrinsics.checkNotNullParameter(defaultStartupTask, "$this$on");
                Intrinsics.checkNotNullParameter(prepareTask, "it");
                return com.a.a.Q6.d.b(stateBuilder4, defaultStartupTask, new DbInitStep());
            // Traced for the import set: DefaultStartupTask goes by PrepareTask to DbInitStep, by
            // LoadTask to DbMigrateStep, by CheckTask to IntentFileHandler, and then by any of
            // NotifyTask, ValidateTask or RestoreTask to finishPrimary.
            case 4:
                DbInitStep dbInitStep = (DbInitStep) obj;
                LoadTask loadTask = (LoadTask) obj2;
                int defaultValue5 = ImportActivity.DEFAULT_VALUE;
                com.a.a.Q6.d stateBuilder5 = (com.a.a.Q6.d) target;
                Intrinsics.checkNotNullParameter(stateBuilder5, "$this_state");
                Intrinsics.checkNotNullParameter(dbInitStep, "$this$on");
                Intrinsics.checkNotNullParameter(loadTask, "it");
                return com.a.a.Q6.d.b(stateBuilder5, dbInitStep, new DbMigrateStep());
            // A SyncTask event at DbInitStep skips DbMigrateStep and goes straight to
            // finishSecondary.
            case 5:
                DbInitStep dbInitStep2 = (DbInitStep) obj;
                SyncTask syncTask = (SyncTask) obj2;
                int defaultValue6 = ImportActivity.DEFAULT_VALUE;
                com.a.a.Q6.d stateBuilder6 = (com.a.a.Q6.d) target;
                Intrinsics.checkNotNullParameter(stateBuilder6, "$this_state");
                Intrinsics.checkNotNullParameter(dbInitStep2, "$this$on");
                Intrinsics.checkNotNullParameter(syncTask, "it");
                return com.a.a.Q6.d.b(stateBuilder6, dbInitStep2, FinishActivityTask.finishSecondary);
            // The import set diverges here: a CheckTask event at DbMigrateStep leads to a new
            // IntentFileHandler, whereas case 11 leads to UpgradeScreenTask.
            case 6:
                DbMigrateStep dbMigrateStep = (DbMigrateStep) obj;
                CheckTask checkTask = (CheckTask) obj2;
                int defaultValue7 = ImportActivity.DEFAULT_VALUE;
                com.a.a.Q6.d stateBuilder7 = (com.a.a.Q6.d) target;
                Intrinsics.checkNotNullParameter(stateBuilder7, "$this_state");
                Intrinsics.checkNotNullParameter(dbMigrateStep, "$this$on");
                Intrinsics.checkNotNullParameter(checkTask, "it");
                return com.a.a.Q6.d.b(stateBuilder7, dbMigrateStep, new IntentFileHandler());
            // A MigrateTask event at DbMigrateStep ends at finishSecondary, the same target case 5
            // reaches from DbInitStep.
            case 7:
                DbMigrateStep dbMigrateStep2 = (DbMigrateStep) obj;
                MigrateTask migrateTask = (MigrateTask) obj2;
                int defaultValue8 = ImportActivity.DEFAULT_VALUE;
                com.a.a.Q6.d stateBuilder8 = (com.a.a.Q6.d) target;
                Intrinsics.checkNotNullParameter(stateBuilder8, "$this_state");
                Intrinsics.checkNotNullParameter(dbMigrateStep2, "$this$on");
                Intrinsics.checkNotNullParameter(migrateTask, "it");
                return com.a.a.Q6.d.b(stateBuilder8, dbMigrateStep2, FinishActivityTask.finishSecondary);
            // Cases 8, 9, 10, 11 and 12 mirror cases 4, 5, 3, 6 and 7 for the MainActivity set.
            // Only the CheckTask target differs.
            case 8:
                DbInitStep dbInitStep3 = (DbInitStep) obj;
                LoadTask loadTask2 = (LoadTask) obj2;
                int defaultValue9 = MainActivity.DEFAULT_VALUE;
                com.a.a.Q6.d stateBuilder9 = (com.a.a.Q6.d) target;
                Intrinsics.checkNotNullParameter(stateBuilder9, "$this_state");
                Intrinsics.checkNotNullParameter(dbInitStep3, "$this$on");
                Intrinsics.checkNotNullParameter(loadTask2, "it");
                // The step states DbInitStep and DbMigrateStep are created fresh on each call,
                // while the finish targets are shared static values of FinishActivityTask.
                return com.a.a.Q6.d.b(stateBuilder9, dbInitStep3, new DbMigrateStep());
            case 9:
                DbInitStep dbInitStep4 = (DbInitStep) obj;
                SyncTask syncTask2 = (SyncTask) obj2;
                int defaultValue10 = MainActivity.DEFAULT_VALUE;
                com.a.a.Q6.d stateBuilder10 = (com.a.a.Q6.d) target;
                Intrinsics.checkNotNullParameter(stateBuilder10, "$this_state");
                Intrinsics.checkNotNullParameter(dbInitStep4, "$this$on");
                Intrinsics.checkNotNullParameter(syncTask2, "it");
                return com.a.a.Q6.d.b(stateBuilder10, dbInitStep4, FinishActivityTask.finishSecondary);
            case 10:
                DefaultStartupTask defaultStartupTask2 = (DefaultStartupTask) obj;
                PrepareTask prepareTask2 = (PrepareTask) obj2;
                int defaultValue11 = MainActivity.DEFAULT_VALUE;
                com.a.a.Q6.d stateBuilder11 = (com.a.a.Q6.d) target;
                Intrinsics.checkNotNullParameter(stateBuilder11, "$this_state");
                Intrinsics.checkNotNullParameter(defaultStartupTask2, "$this$on");
                Intrinsics.checkNotNullParameter(prepareTask2, "it");
                return com.a.a.Q6.d.b(stateBuilder11, defaultStartupTask2, new DbInitStep());
            case 11:
                DbMigrateStep dbMigrateStep3 = (DbMigrateStep) obj;
                CheckTask checkTask2 = (CheckTask) obj2;
                int defaultValue12 = MainActivity.DEFAULT_VALUE;
                com.a.a.Q6.d stateBuilder12 = (com.a.a.Q6.d) target;
                Intrinsics.checkNotNullParameter(stateBuilder12, "$this_state");
                Intrinsics.checkNotNullParameter(dbMigrateStep3, "$this$on");
                Intrinsics.checkNotNullParameter(checkTask2, "it");
                // In the MainActivity set, a CheckTask event at DbMigrateStep leads to
                // UpgradeScreenTask instead of IntentFileHandler, so these kinds never reach
                // finishPrimary.
                return com.a.a.Q6.d.b(stateBuilder12, dbMigrateStep3, new UpgradeScreenTask());
            case 12:
                DbMigrateStep dbMigrateStep4 = (DbMigrateStep) obj;
                MigrateTask migrateTask2 = (MigrateTask) obj2;
                int defaultValue13 = MainActivity.DEFAULT_VALUE;
                com.a.a.Q6.d stateBuilder13 = (com.a.a.Q6.d) target;
                Intrinsics.checkNotNullParameter(stateBuilder13, "$this_state");
                Intrinsics.checkNotNullParameter(dbMigrateStep4, "$this$on");
                Intrinsics.checkNotNullParameter(migrateTask2, "it");
                return com.a.a.Q6.d.b(stateBuilder13, dbMigrateStep4, FinishActivityTask.finishSecondary);
            // Any kind outside 0 to 12 null-checks state and event, passes both unchanged to the
            // wrapped p, and casts its result to com.a.a.Q6.a. If the wrapped function returns any
            // other non-null type, that cast throws.
            default:
                p createTransitionTo = (p) target;
                Intrinsics.checkNotNullParameter(createTransitionTo, "$createTransitionTo");
                Intrinsics.checkNotNullParameter(obj, "state");
                Intrinsics.checkNotNullParameter(obj2, "event");
                return (com.a.a.Q6.a) createTransitionTo.i(obj, obj2);
        }
    }
}
