/*
 * Handles values from several flows in one collector class, with kind choosing what each value
 * does. Kind 0 animates a layout change, kind 1 keeps the first value and stops collection, kind 2
 * unwraps a result or throws its error, and any other kind stores a state update.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.soltevik.app.flow

import androidx.core.view.animation.PathInterpolatorCompat
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.window.layout.FoldingFeature
import com.a.a.g0.H
import com.a.a.g0.I
import com.a.a.g0.c
import com.a.a.g0.j
import com.a.a.g0.k
import com.a.a.resources.MultiTypeHolder
import com.soltevik.app.state.StateHolder
import com.soltevik.app.state.StateUpdate
import com.soltevik.app.viewmodel.ScreenViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

/**
 * Collector shared by several flow pipelines; [kind] selects what is done with each value.
 */
class StateCollector(val kind: Int, val target: Any) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects every value to be a FoldingFeature; any other type fails the
                // cast.
                val afterKey = value as FoldingFeature
                val screen = target as ScreenViewModel
                val mainContent = screen.mainContentHolder as MultiTypeHolder?
                if (mainContent != null) {
                    val state = mainContent.value as SlidingPaneLayout
                    // The feature is stored on the pane before the transition starts, so the
                    // relayout requested next takes the new feature into account.
                    state.C = afterKey
                    val transition: Transition = ChangeBounds()
                    transition.setDuration(300L)
                    transition.setInterpolator(PathInterpolatorCompat.create(0.2f, 0.0f, 0.0f, 1.0f))
                    // beginDelayedTransition records current bounds, and the requestLayout that
                    // follows moves the views; ChangeBounds then animates the difference over 300
                    // ms.
                    TransitionManager.beginDelayedTransition(state, transition)
                    state.requestLayout()
                }
            }

            1 -> {
                (target as Ref.ObjectRef<Any?>).element = value
                // Throwing AbortFlowException with this collector as owner stops the upstream
                // right after the first value, and the catcher can tell this abort apart from
                // others; the value stays in the Ref.
                throw AbortFlowException(this)
            }

            2 -> {
                val result = value as H
                // k and j hold a throwable in a and it is rethrown to the collector's caller; only
                // c passes its a downstream.
                if (result is k) {
                    throw result.a
                }
                if (result is j) {
                    throw result.a
                }
                if (result !is c) {
                    if (result is I) {
                        throw IllegalStateException(
                            "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                                .toString()
                        )
                    }
                    // Reached for any value that is not k, j, c or I.
                    throw NoWhenBranchMatchedException()
                }
                (target as FlowCollector<Any?>).emit(result.a)
            }

            else -> {
                // Any kind other than 0, 1 and 2 lands here and overwrites the holder's current
                // value with the update.
                val update = value as StateUpdate
                (target as StateHolder).value.set(update)
            }
        }
    }

}
