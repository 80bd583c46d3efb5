package com.app.calls

import android.net.Uri
import android.view.InputEvent
import com.a.a.W7.w

/**
 * Suspending call that passes the Uri and InputEvent to HandleEvent on the data source
 * of the given CoroutineSource.
 */
class HandleEventCoroutine(
    val source: CoroutineSource,
    val uri: Uri,
    val event: InputEvent
) : suspend (w) -> Unit {

    override suspend fun invoke(scope: w) {
        // The Uri and event fixed at construction are forwarded on every invocation.
        source.dataSource.HandleEvent(uri, event)
    }
}
