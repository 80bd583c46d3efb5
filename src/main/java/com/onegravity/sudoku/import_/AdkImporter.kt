/*
 * Imports one text file of puzzles into a new folder whose variant and complexity come from the
 * file name. The init block injects context, database and config, which import() needs. import()
 * returns a cold flow that creates the folder, reads the lines without #, and parses and inserts
 * each match. It emits a Progress for each stored puzzle and ends with a single Done holding the
 * count and the givens of failed inserts.
 */
package com.onegravity.sudoku.import_

import android.content.Context
import android.net.Uri
import com.onegravity.sudoku.application.Config
import com.soltevik.app.database.SudokuDatabase
import com.soltevik.app.importer.ImportException
import com.soltevik.app.importer.ImportResult
import com.soltevik.app.importer.Importer
import com.soltevik.app.importer.createFolder
import com.soltevik.app.importer.folderName
import com.soltevik.app.importer.insertPuzzle
import com.soltevik.app.importer.openReader
import com.soltevik.app.model.Puzzle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.yield
import toothpick.ktp.KTP
import toothpick.ktp.delegate.inject
import java.util.Locale

class AdkImporter(
    private val uri: Uri,
    private val fileName: String,
) : Importer {

    private val context: Context by inject()
    private val db: SudokuDatabase by inject()
    private val config: Config by inject()

    init {
        KTP.openScope("ApplicationScope").openSubScope("ACTIVITY_SCOPE").inject(this)
    }

    /**
     * The groups are 81 givens (digits or dots), an optional 81-digit solution, then whatever
     * follows any pipes. Because the third group repeats, it keeps only the line's last character,
     * e.g. 81 givens|81 digits|X gives specs X.
     */
    private val pattern = Regex("^([\\d.]{81})\\|*(\\d{81})*\\|*(.)*$")

    /**
     * Matching is case-sensitive, and a null or unknown code gives plain NORMAL or JIGSAW.
     */
    private fun selectVariant(squiggly: Boolean, variantCode: Char?): Puzzle.Variant = when (variantCode) {
        'X' -> if (squiggly) Puzzle.Variant.JIGSAW_X else Puzzle.Variant.NORMAL_X
        'P' -> if (squiggly) Puzzle.Variant.JIGSAW_PERCENT else Puzzle.Variant.NORMAL_PERCENT
        'H' -> if (squiggly) Puzzle.Variant.JIGSAW_HYPER else Puzzle.Variant.NORMAL_HYPER
        'C' -> if (squiggly) Puzzle.Variant.JIGSAW_COLOR else Puzzle.Variant.NORMAL_COLOR
        'A' -> if (squiggly) Puzzle.Variant.JIGSAW_ASTERISK else Puzzle.Variant.NORMAL_ASTERISK
        'D' -> if (squiggly) Puzzle.Variant.JIGSAW_CENTERDOT else Puzzle.Variant.NORMAL_CENTERDOT
        else -> if (squiggly) Puzzle.Variant.JIGSAW else Puzzle.Variant.NORMAL
    }

    // the variant code sits three characters before the end of the name
    private fun variantFromName(squiggly: Boolean, fileName: String): Puzzle.Variant =
        selectVariant(squiggly, fileName.getOrNull(fileName.length - 3)?.uppercaseChar())

    override suspend fun import(): Flow<Importer.Event> = flow {
        val name = folderName(fileName)

        val squiggly = name.uppercase(Locale.ROOT).contains("SQUIGGLY")
        val variant = variantFromName(squiggly, name)
        // The last character of the name sets complexity, e.g. mySetX_5 gives NORMAL_X and HARD.
        // An empty name throws NoSuchElementException.
        val complexity = when (name.last()) {
            '1' -> Puzzle.Complexity.VERY_EASY
            '2' -> Puzzle.Complexity.EASY
            '3' -> Puzzle.Complexity.MODERATE
            '4' -> Puzzle.Complexity.ADVANCED
            '5' -> Puzzle.Complexity.HARD
            '6' -> Puzzle.Complexity.VERY_HARD
            '7' -> Puzzle.Complexity.FIENDISH
            '8' -> Puzzle.Complexity.NIGHTMARE
            else -> Puzzle.Complexity.UNKNOWN
        }
        val folderId = createFolder(db, name, variant, complexity, true)
        // A failed folder creation ends the flow with an exception before the file is opened.
        if (folderId == -1L) throw ImportException("Failed to create Folder")

        var count = 0
        val errorPuzzles = ArrayList<String>()

        openReader(context, uri).useLines { lines ->
            lines
                .filter { !it.contains("#") } // skip comment lines
                .forEach { line ->
                    val tokens = pattern.find(line)

                    // Lines that do not match are dropped without counting as errors.
                    if (tokens != null) {
                        val (sudokuString, solutionString, specs) = tokens.destructured
                        val variantCode = if (specs.isEmpty()) null else specs[0]
                        val solution = if (solutionString.isEmpty()) null else solutionString
                        // lines of 163 or more characters are treated as jigsaw puzzles
                        val puzzleVariant = selectVariant(line.length >= 163, variantCode)

                        if (insertPuzzle(
                                config,
                                db, folderId, sudokuString, solution, puzzleVariant, complexity, null
                            ) >= 0L
                        ) {
                            // Pre-increment makes the first Progress report 1, and the total is
                            // always passed as Int.MAX_VALUE.
                            emit(Importer.Progress(++count, Int.MAX_VALUE))
                        } else {
                            errorPuzzles.add(sudokuString)
                        }
                    }
                    // Runs for every line, matched or not, so a long file can be cancelled between
                    // lines.
                    yield()
                }
        }

        val fileResult = ImportResult.FileResult(name, count, errorPuzzles)
        emit(Importer.Done(ImportResult(true, listOf(fileResult))))
    }
}
