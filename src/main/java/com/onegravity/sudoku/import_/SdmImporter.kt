/*
 * Imports a text file of puzzles, one per line, into a newly created folder and reports progress
 * as a flow. import() creates the folder, reads the file line by line, stores each line as a game,
 * emits a Progress state for each stored game, then emits a Finished state listing the stored ids.
 * The delegated dependencies are filled in during construction.
 */
package com.onegravity.sudoku.import_

import android.content.Context
import android.net.Uri
import com.app.common.database.SudokuDatabase
import com.app.common.importer.ImportException
import com.app.common.importer.ImportResult
import com.app.common.importer.Importer
import com.app.common.importer.createFolder
import com.app.common.importer.insertGame
import com.app.common.importer.openReader
import com.app.common.importer.toFolderName
import com.app.common.model.Puzzle
import com.onegravity.sudoku.application.Config
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.yield
import toothpick.ktp.KTP
import toothpick.ktp.delegate.EagerDelegateProvider

class SdmImporter(
    private val uri: Uri,
    private val fileName: String,
) : Importer {

    private val context: Context by EagerDelegateProvider(Context::class.java)
    private val db: SudokuDatabase by EagerDelegateProvider(SudokuDatabase::class.java)
    private val config: Config by EagerDelegateProvider(Config::class.java)

    init {
        // The scopes must be open and bound before construction, because the eager delegates are
        // filled here.
        KTP.openScope("ApplicationScope").openSubScope("ACTIVITY_SCOPE").inject(this)
    }

    override suspend fun import(): Flow<Importer.State> = flow {
        var n = 0
        val folderName = toFolderName(fileName)
        val folderId = db.createFolder(folderName, Puzzle.Type.NORMAL, Puzzle.Difficulty.UNKNOWN, true)
        // A -1 id means failure, so the flow stops before any line is read.
        if (folderId == -1L) throw ImportException("failed to create folder")

        val gameIds = mutableListOf<Long>()
        context.openReader(uri).buffered().use { bufferedReader ->
            bufferedReader.lineSequence().forEach { line ->
                yield()
                val values = line.replace(".", "0") // replace '.' with '0'
                val gameId = config.insertGame(
                    db, folderId, values, null, Puzzle.Type.NORMAL, Puzzle.Difficulty.UNKNOWN, null
                )
                // Lines whose insert returns -1 are skipped and not counted, so n always equals
                // gameIds.size.
                if (gameId != -1L) {
                    gameIds += gameId
                    // the total number of games isn't known in advance
                    emit(Importer.Progress(++n, Int.MAX_VALUE))
                }
            }
        }

        // With three lines where one insert fails, the folder records 2 games.
        val history = ImportResult.Folder(folderName, n, gameIds)
        val result = ImportResult(true, listOf(history))
        emit(Importer.Finished(result))
    }
}
