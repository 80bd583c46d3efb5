@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.soltevik.app.flow

import com.soltevik.app.importing.ImportingCollector
import com.soltevik.app.state.StateHolder
import com.soltevik.app.viewmodel.ScreenViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl

/**
 * Flow shared by several pipelines; [kind] selects how the upstream is collected.
 * Kind 1 hands an upstream failure to [owner] as an error handler.
 */
class OperatorFlow(
    val upstream: Flow<Any?>,
    val owner: Any,
    val kind: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Kind 0 routes each upstream value through an ImportingCollector in mode 1, bound to
            // the screen.
            0 -> upstream.collect(ImportingCollector(1, collector, owner as ScreenViewModel))
            1 -> {
                // Returns the upstream failure, or null when the upstream completes normally.
                val cause = upstream.catchImpl(collector)
                if (cause != null) {
                    (owner as suspend FlowCollector<Any?>.(Throwable) -> Unit).invoke(collector, cause)
                }
            }

            else -> upstream.collect(ImportingCollector(3, collector, owner as StateHolder))
        }
    }
}
