package com.app.core.importing

import com.a.a.importer.FolderImportException
import com.a.a.importer.ImportResult
import com.a.a.importer.ImportState
import com.a.a.importer.PuzzleSource
import com.a.a.importer.SdkResultWrapper
import com.onegravity.sudoku.startup.StartupContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The import IntentFileHandler launches on the fragment's scope: every state of the source goes to
 * ImportResultHandler on the main thread; a failed import ends as an unsuccessful result (so the
 * startup graph goes on with NotifyTask); at the end ImportDoneBroadcaster asks for a puzzle sync and
 * broadcasts IMPORT_DONE. The continuation argument of the compiled lambda is not used.
 */
@Suppress("UNCHECKED_CAST")
class ImportJob(
    private val source: PuzzleSource,
    private val fragment: ImportFragment,
    private val context: StartupContext,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (source.createObservable() as Flow<ImportState>)
            .onCompletion(ImportDoneBroadcaster(fragment, null) as suspend FlowCollector<ImportState>.(Throwable?) -> Unit)
            .catch { e ->
                val exception = e as? FolderImportException ?: FolderImportException(e.toString(), 0).apply { initCause(e) }
                emit(SdkResultWrapper(ImportResult(false, emptyList<Any>(), exception)))
            }
            .collect { state ->
                withContext(Dispatchers.Main, ImportResultHandler(state, fragment, context, null) as suspend CoroutineScope.() -> Any?)
            }
    }
}
