/*
 * Imports puzzles from an OpenSudoku XML file as a cold Flow of status updates. importFile opens
 * the URI as a reader and passes it to parseDocument, which pull-parses until the root element and
 * dispatches on its version attribute to importV1 or importV2. Both walkers advance the same
 * XmlPullParser, resolve a folder ID, store each game through importSudoku, emit a Progress per
 * stored game and record folder counts in a shared ImportResult.Builder. importFile turns that
 * builder into one Finished status. Every parser loop calls yield, so cancelling the collecting
 * coroutine stops the import between parser events.
 */
package com.onegravity.sudoku.import_

import android.content.Context
import android.net.Uri
import com.app.sudoku.importer.ImportException
import com.app.sudoku.importer.ImportResult
import com.app.sudoku.importer.Importer
import com.app.sudoku.importer.getFolderIDByName
import com.app.sudoku.importer.getFolderName
import com.app.sudoku.importer.importSudoku
import com.app.sudoku.importer.readURI
import com.app.sudoku.model.Puzzle
import com.onegravity.sudoku.application.Config
import com.onegravity.sudoku.database.SudokuDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.yield
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import toothpick.ktp.KTP
import toothpick.ktp.delegate.inject
import java.io.BufferedReader
import java.io.IOException
import java.io.Reader

/**
 * Legacy Opensudoku (v1+v2) importer: imports a v1+v2 Opensudoku XML file.
 */
class OpenSudokuImporter(private val uri: Uri, private val fileName: String) : Importer {

    /**
     * These delegates are filled by the scope injection in init, so they cannot be read before the
     * constructor has run.
     */
    private val context: Context by inject()
    private val db: SudokuDatabase by inject()
    private val config: Config by inject()

    /**
     * Injects this instance from the activity sub-scope of the application scope, which supplies
     * context, db and config.
     */
    init {
        KTP.openScope("ApplicationScope")
            .openSubScope("ACTIVITY_SCOPE")
            .inject(this)
    }

    /**
     * An ImportException ends the flow with a failed Finished status carrying the exception.
     * Otherwise the folders collected in the builder are emitted. Other exceptions, such as the
     * RuntimeException wrappers thrown by parseDocument, are not caught here and reach the
     * collector.
     */
    override suspend fun importFile(): Flow<Importer.Status> = flow {
        val result = ImportResult.Builder()
        try {
            // use closes the reader even when parsing throws.
            context.readURI(uri).use { reader ->
                parseDocument(reader, result, this)
            }
        } catch (ex: ImportException) {
            emit(Importer.Finished(ImportResult(false, emptyList(), ex)))
            return@flow
        }
        emit(Importer.Finished(result.build()))
    }

    private suspend fun parseDocument(
        reader: Reader,
        result: ImportResult.Builder,
        collector: FlowCollector<Importer.Status>
    ) {
        val bufferedReader = BufferedReader(reader)
        try {
            val factory = XmlPullParserFactory.newInstance()
            // With namespaces off, xpp.name is the raw tag name, which is compared against plain
            // strings.
            factory.isNamespaceAware = false
            val xpp = factory.newPullParser()
            xpp.setInput(bufferedReader)
            var eventType = xpp.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                yield()
                // Only the root start tag is inspected here. The chosen version handler then
                // consumes further events itself, and any other root tag is rejected.
                if (eventType == XmlPullParser.START_TAG) {
                    val name = xpp.name
                    when (name) {
                        "opensudoku" -> {
                            val version = xpp.getAttributeValue(null, "version")
                            when (version) {
                                // A missing version attribute means v1 and "2" means v2. Any other
                                // value aborts the import.
                                null -> importV1(xpp, result, collector)
                                "2" -> importV2(xpp, result, collector)
                                else -> throw ImportException("Version $version not supported")
                            }
                        }
                        else -> throw ImportException("Illegal file format")
                    }
                }
                eventType = xpp.next()
            }
        } catch (e: XmlPullParserException) {
            // Parser and I/O failures are rethrown unchecked, so importFile's ImportException
            // handler does not turn them into a Finished status.
            throw RuntimeException(e)
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Import v1 of Open Sudoku XML file
     */
    private suspend fun importV1(
        xpp: XmlPullParser,
        result: ImportResult.Builder,
        collector: FlowCollector<Importer.Status>
    ) {
        var puzzleCount = 0

        // defaults
        var folderName = getFolderName(fileName)
        // Games met before a name tag is read are passed this -1 folder ID.
        var folderId = -1L
        var gameMode = Puzzle.GameMode.NORMAL
        var diffLevel = Puzzle.Difficulty.UNKNOWN

        // Holds the currently open element so TEXT events can be attributed to name or level. It
        // is reset on END_TAG, so whitespace between elements matches neither case.
        var tagName = ""
        var eventType = xpp.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            yield()
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    tagName = xpp.name
                    if ("game" == tagName) {
                        val data = xpp.getAttributeValue(null, "data")
                        val puzzleNote = xpp.getAttributeValue(null, "puzzle_note")
                        val gameId = importSudoku(
                            config, db, folderId, data, null, gameMode, diffLevel, puzzleNote
                        )
                        // A negative ID means the game was not stored, so only stored games are
                        // counted and reported.
                        if (gameId >= 0) {
                            puzzleCount++
                            // the total is Int.MAX_VALUE as we don't know how many there are
                            collector.emit(Importer.Progress(puzzleCount, Int.MAX_VALUE))
                        }
                    }
                }
                XmlPullParser.END_TAG -> tagName = ""
                XmlPullParser.TEXT -> {
                    when (tagName) {
                        // v1 files have a name tag
                        "name" -> {
                            folderName = xpp.text
                            // If the folder ID resolves to -1, the v1 import returns without
                            // recording any folder.
                            folderId = getFolderIDByName(db, folderName, gameMode, diffLevel, true)
                            if (folderId == -1L) {
                                // we ignore everything if there is no folder ID
                                // shouldn't happen but you never know
                                return
                            }
                        }
                        // v1 files have a level tag
                        "level" -> {
                            val text = xpp.text
                            // Matching ignores case: "Medium" becomes MODERATE, "very_hard"
                            // becomes FIENDISH, and anything else becomes UNKNOWN. The level
                            // applies only to games read after this tag, and the folder lookup has
                            // already used the earlier level.
                            diffLevel = when {
                                text.equals("easy", true) -> Puzzle.Difficulty.EASY
                                text.equals("medium", true) -> Puzzle.Difficulty.MODERATE
                                text.equals("hard", true) -> Puzzle.Difficulty.HARD
                                text.equals("very_hard", true) -> Puzzle.Difficulty.FIENDISH
                                else -> Puzzle.Difficulty.UNKNOWN
                            }
                        }
                    }
                }
            }
            eventType = xpp.next()
        }

        // Records a single folder, named after the file unless a name tag replaced that name.
        result.addFolder(folderName, puzzleCount)
    }

    /**
     * Import v2 of Open Sudoku XML file
     */
    private suspend fun importV2(
        xpp: XmlPullParser,
        result: ImportResult.Builder,
        collector: FlowCollector<Importer.Status>
    ) {
        // gameCount runs across all folders to drive progress, while puzzleCount is reset for each
        // folder.
        var gameCount = 0
        var folderName = getFolderName(fileName)
        var folderId = -1L
        var puzzleCount = 0

        // defaults
        val diffLevel = Puzzle.Difficulty.UNKNOWN
        val gameMode = Puzzle.GameMode.NORMAL

        var eventType = xpp.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            yield()
            if (eventType == XmlPullParser.START_TAG) {
                when {
                    // v2 files have one (or more) folder tag
                    "folder" == xpp.name -> {
                        // the folder xml node has a name attribute
                        folderName = xpp.getAttributeValue(null, "name")
                        // If the ID resolves to -1, the import stops, and folders already closed
                        // stay recorded in the result.
                        folderId = getFolderIDByName(db, folderName, gameMode, diffLevel, true)
                        if (folderId == -1L) {
                            // in case something went wrong stop the import
                            return
                        }
                        // The count starts fresh for each folder tag, so each folder reports only
                        // its own games.
                        puzzleCount = 0
                    }
                    // v2 files have one game tag per game
                    "game" == xpp.name -> {
                        // the game xml node has a data and puzzle_note attribute
                        val data = xpp.getAttributeValue(null, "data")
                        val puzzleNote = xpp.getAttributeValue(null, "puzzle_note")
                        val gameId = importSudoku(
                            config, db, folderId, data, null, gameMode, diffLevel, puzzleNote
                        )
                        if (gameId >= 0) {
                            puzzleCount++
                            gameCount++
                            // the total is Int.MAX_VALUE as we don't know how many there are
                            collector.emit(Importer.Progress(gameCount, Int.MAX_VALUE))
                        }
                    }
                }
            } else if (eventType == XmlPullParser.END_TAG) {
                // Each closing folder tag records that folder's name and count. A folder left
                // unclosed by an early return is not recorded.
                if ("folder" == xpp.name) {
                    result.addFolder(folderName, puzzleCount)
                }
            }
            eventType = xpp.next()
        }
    }

}
