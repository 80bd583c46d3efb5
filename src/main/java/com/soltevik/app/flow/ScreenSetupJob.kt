/*
 * Turns the activity's window layout updates into screen changes. The layout flow from the tracker
 * is wrapped in an OperatorFlow of kind 0 bound to the ScreenViewModel, and each value that passes
 * is handed to a StateCollector of kind 0 bound to the same view model.
 */
package com.soltevik.app.flow

import android.app.Activity
import androidx.window.layout.WindowInfoTracker
import com.soltevik.app.viewmodel.ScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Collects window layout updates for the activity and applies them to the screen.
 */
class ScreenSetupJob(val activity: ScreenViewModel, val dialer: Activity) {
    suspend fun invoke(scope: CoroutineScope) {

        val layoutSidecar = this.activity.sidecarProvider as WindowInfoTracker
        val layoutFlow = layoutSidecar.windowLayoutInfo(this.dialer)
        val shareableFlow: Flow<Any?> = OperatorFlow(layoutFlow, this.activity, 0)
        val flow = if (shareableFlow is StateFlow<*>) {
            shareableFlow
        } else {
            // distinctUntilChanged drops a value equal to the one before it, so an unchanged
            // layout does not rerun the transition.
            shareableFlow.distinctUntilChanged()
        }
        // Suspends for as long as the layout flow keeps emitting, or until the calling coroutine
        // is cancelled.
        flow.collect(StateCollector(0, this.activity))

    }

}
