package com.a.a.W7

import com.a.a.b8.e
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

// Scrambled name of kotlinx-coroutines' builders: a = CoroutineScope(), c = cancel, m = launch, d = coroutineScope, u = yield.
object y {
    @JvmStatic
    fun a(context: CoroutineContext): e = e(if (context[Job] != null) context else context + Job())

    @JvmStatic
    fun c(job: Job) = job.cancel()

    // launch(scope, context, block); mask bit 2 leaves the start mode at its default.
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun m(scope: CoroutineScope, context: CoroutineContext, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, mask: Int): Job =
        scope.launch(context, block = block as suspend CoroutineScope.() -> Unit)

    suspend fun <T> d(block: suspend CoroutineScope.() -> T): T = coroutineScope(block)

    @JvmName("dBlock")
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> d(block: Function2<CoroutineScope, Continuation<T>, Any?>): T =
        coroutineScope(block as suspend CoroutineScope.() -> T)

    suspend fun u() = yield()
}
