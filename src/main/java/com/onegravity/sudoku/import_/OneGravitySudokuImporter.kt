/*
 * Imports puzzles from the file at the given Uri and reports the work as a flow of progress
 * events, using a Context, database and Config injected through Toothpick. Failures raised as
 * ImportException are turned into a Completed event carrying the exception.
 */
package com.onegravity.sudoku.import_

import android.content.Context
import android.net.Uri
import com.onegravity.sudoku.application.Config
import com.onegravity.sudoku.database.SudokuDatabase
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import toothpick.ktp.KTP
import toothpick.ktp.delegate.inject

class OneGravitySudokuImporter(private val uri: Uri, private val fileName: String)
    : SudokuImporter {

    private val context: Context by inject()
    private val db: SudokuDatabase by inject()
    private val config: Config by inject()

    init {
        // Fills the delegated fields from the activity subscope under the application scope, so
        // they resolve only where both scopes exist.
        KTP.openScope("ApplicationScope")
            .openSubScope("ACTIVITY_SCOPE")
            .inject(this)
    }

    /**
     * The flow is cold, so the file is opened and read again on each collection.
     */
    override suspend fun import(): Flow<SudokuImporter.Progress> =
        flow {
            val result = ImportResult.Builder()
            try {
                // The reader is closed by use even when an exception leaves the block.
                openReader(context, uri).use { reader ->
                    coroutineScope {
                        TODO()
                    }
                }
            } catch (e: ImportException) {
                // the file couldn't be read or imported: report the failure
                emit(SudokuImporter.Completed(ImportResult(false, emptyList(), e)))
            }
            emit(SudokuImporter.Completed(result.build()))
        }

    companion object
}
