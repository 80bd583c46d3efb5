package com.app.calls

import android.net.Uri
import com.a.a.W7.w

/**
 * Suspending call that passes the Uri to HandleUri on the data source
 * of the given CoroutineSource.
 */
class HandleUriCoroutine(
    val source: CoroutineSource,
    val uri: Uri
) : suspend (w) -> Unit {

    override suspend fun invoke(scope: w) {
        // The Uri fixed at construction is forwarded; nothing is returned.
        source.dataSource.HandleUri(uri)
    }
}
