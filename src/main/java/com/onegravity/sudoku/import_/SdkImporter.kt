/*
 * Reads a text file of Sudoku puzzles into a newly created folder and reports the outcome as a
 * flow of import events. The context, database and config come from dependency injection when the
 * object is built, so import can use them right away. Collecting the flow creates the folder,
 * reads the file line by line and joins nine-character rows from puzzle sections into one 81-digit
 * string. It then stores that string and emits a progress event and a finished event with the
 * folder summary.
 */
package com.onegravity.sudoku.import_

import android.content.Context
import android.net.Uri
import com.onegravity.sudoku.application.Config
import com.onegravity.sudoku.database.SudokuDatabase
import com.onegravity.sudoku.import_.ImportResult.ImportSummary
import com.onegravity.sudoku.import_.Importer.ImportEvent
import com.onegravity.sudoku.import_.Importer.ImportFinished
import com.onegravity.sudoku.import_.Importer.ImportProgress
import com.onegravity.sudoku.model.Sudoku.Difficulty.UNKNOWN
import com.onegravity.sudoku.model.Sudoku.SudokuType.NORMAL
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.yield
import toothpick.ktp.KTP
import toothpick.ktp.delegate.inject

class SdkImporter(
    private val uri: Uri,
    private val fileName: String
) : Importer {

    private val context: Context by inject()

    private val db: SudokuDatabase by inject()

    private val config: Config by inject()

    /**
     * Fills the three delegated fields at construction, before import can read them.
     */
    init {
        KTP.openScope("ApplicationScope")
            .openSubScope("ACTIVITY_SCOPE")
            .inject(this)
    }

    override suspend fun import(): Flow<ImportEvent> = flow {
        var puzzleCount = 0
        val puzzleIds = mutableListOf<Long>()
        // Starts true so that rows before any section header count; a line starting with '[' turns
        // it on only if it contains [Puzzle], and '#' lines are skipped.
        var inPuzzle = true
        var c: Char
        var numRows = 0
        val sb = StringBuilder()

        val folderName = createFolderName(fileName)
        val folderId = createFolder(db, folderName, NORMAL, UNKNOWN, true)

        if (folderId == -1L) {
            throw ImportException("failed to create folder")
        }

        openReader(context, uri).useLines { lines ->
            val iterator = lines.iterator()
            while (iterator.hasNext()) {
                val line = iterator.next()
                // gives the collector a chance to cancel between lines
                yield()
                if (line.isNotEmpty()) {
                    c = line[0]
                    when (c) {
                        '[' -> inPuzzle = line.contains("[Puzzle]")
                        '#' -> Unit
                        else -> if (inPuzzle && line.length == 9) {
                            ++numRows
                            sb.append(line.replace(".", "0"))
                        }
                    }
                }
                // once we've found the 9 rows of a puzzle in a file we're good
                if (numRows == 9) {
                    val puzzle = sb.toString()
                    val puzzleId = createPuzzle(config, db, folderId, puzzle, null, NORMAL, UNKNOWN)
                    // A result of -1 means the puzzle was not stored, so the flow stops with an
                    // exception and the folder created above is left in place.
                    if (puzzleId == -1L) {
                        throw IllegalArgumentException("no valid sdk format")
                    }
                    puzzleIds += puzzleId
                    ++puzzleCount
                    emit(ImportProgress(puzzleCount, Int.MAX_VALUE))
                    emit(
                        ImportFinished(
                            ImportResult(
                                success = true,
                                summaries = listOf(ImportSummary(folderName, puzzleCount, puzzleIds))
                            )
                        )
                    )
                    // Only the first complete puzzle is stored, because this return skips the rest
                    // of the file.
                    return@flow
                }
            }
        }

        // Reached only when the file never yields nine rows, and it still reports success, with a
        // count of zero and an empty id list.
        emit(
            ImportFinished(
                ImportResult(
                    success = true,
                    summaries = listOf(ImportSummary(folderName, puzzleCount, puzzleIds))
                )
            )
        )
    }

}
