/*
 * RxJava predicate, shared through the single INSTANCE, that passes only CloudOperationEvents
 * whose operation is a LoadTask and whose status is SyncState.Finished.
 */
package com.a.a.startscreen;

import kotlin.jvm.internal.Intrinsics;
import com.a.a.cloudoperation.CloudOperationEvent;
import com.a.a.cloudoperation.LoadTask;
import com.a.a.cloudoperation.SyncState;

public final class FinishedSyncPredicate implements io.reactivex.functions.Predicate {
    public static final FinishedSyncPredicate INSTANCE = new FinishedSyncPredicate();

    @Override
    public final boolean test(Object obj) {
        CloudOperationEvent cloudOperationEvent = (CloudOperationEvent) obj;
        Intrinsics.checkNotNullParameter(cloudOperationEvent, "it");
        // Both conditions must hold. A finished event for any other operation type, or a LoadTask
        // in any other state, returns false. LoadTask here is the com.a.a.cloudoperation type, not
        // the com.torvelia.tasks one imported elsewhere.
        return (cloudOperationEvent.operation instanceof LoadTask) && cloudOperationEvent.status == SyncState.Finished;
    }
}
