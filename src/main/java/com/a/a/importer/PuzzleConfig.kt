package com.a.a.importer

import android.content.Context
import android.net.Uri
import com.a.a.W7.y
import com.a.a.Z7.f
import com.a.a.Z7.r
import com.a.a.sudoku.Difficulty
import com.a.a.sudoku.GameType
import com.app.core.storage.GameEntity
import com.di.modules.AppInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.Reader
import kotlin.reflect.KClass

/**
 * Imports a puzzle file; code picks the format: 0 the app's own XML (.1gsudoku), 1 OpenSudoku XML
 * v1/v2 (.opensudoku), 2 .sdk (readPuzzleSdk), 3 .sdm (loadSdkList). The flow emits an SdkEntry
 * with the running count per imported puzzle and ends with one SdkResultWrapper.
 *
 * The own format: every folder is looked up by name (or created) with its level, a Difficulty name
 * (UNKNOWN when absent); every sudoku has 81 cells in data (1-9 given, anything else empty), an
 * optional title (the note), an optional GameType name in type (NORMAL when absent) and, for the
 * jigsaw types, the 81 block codes in solution:
 * ```
 * <sudokus>
 *   <folder name="My puzzles" level="EASY">
 *     <sudoku data="530070000600195000..." title="first"/>
 *   </folder>
 * </sudokus>
 * ```
 */
class PuzzleConfig(val uri: Uri, val fileName: String, private val code: Int) : PuzzleSource {

    val entity: Lazy<GameEntity> = lazy { resolve(GameEntity::class) }
    val appInfo: Lazy<AppInfo> = lazy { resolve(AppInfo::class) }
    val context: Lazy<Context> = lazy { resolve(Context::class) }
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    override fun c(): com.a.a.C4.j = com.a.a.o8.l.j()

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> resolve(clazz: KClass<T>): T = (c().l_2 as com.a.a.Q8.a).d.a(null, clazz, null) as T

    override fun createObservable(): r<Any> = r { collector ->
        when (code) {
            0 -> parseFolders(collector)
            1 -> parseOpenSudoku(collector)
            2 -> collector.readPuzzleSdk(this)
            else -> collector.loadSdkList(this)
        }
    }

    private fun newParser(reader: Reader): XmlPullParser =
        XmlPullParserFactory.newInstance().newPullParser().apply { setInput(reader) }

    // The folder of that name, created when missing; -1 ends the import
    private fun folderId(folderName: String, level: Difficulty): Long {
        val folderId = entity.value.findOrCreateFolder(folderName, GameType.NORMAL, level)
        if (folderId == -1L) throw FolderImportException("failed to create folder", 0)
        return folderId
    }

    private suspend fun parseFolders(collector: f<Any>) {
        val folders = ArrayList<ImportedFolder>()
        context.value.readSdkFile(uri, dispatcher).use { reader ->
            val parser = newParser(reader)
            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                y.u()
                if (eventType == XmlPullParser.START_TAG && parser.name == "folder") {
                    folders += parseFolder(parser, collector, folders.sumOf { it.nrOfPuzzles })
                }
                eventType = parser.next()
            }
        }
        collector.a(SdkResultWrapper(ImportResult(true, folders, null)))
    }

    // Reads the folder's attributes; the parser stands on its start tag
    private suspend fun parseFolder(parser: XmlPullParser, collector: f<Any>, count: Int): ImportedFolder {
        val folderName = parser.getAttributeValue(null, "name")
            ?: throw FolderImportException("folder without name", 0)
        val levelName = parser.getAttributeValue(null, "level")
        val level = Difficulty.values().firstOrNull { it.name == levelName } ?: Difficulty.UNKNOWN
        return parsePuzzles(parser, collector, folderName, level, folderId(folderName, level), count)
    }

    // Imports the sudokus up to the folder's end tag; count is the number imported before
    private suspend fun parsePuzzles(
        parser: XmlPullParser, collector: f<Any>, folderName: String, level: Difficulty, folderId: Long, count: Int,
    ): ImportedFolder {
        val ids = ArrayList<Long>()
        var eventType = parser.next()
        while (eventType != XmlPullParser.END_DOCUMENT && !(eventType == XmlPullParser.END_TAG && parser.name == "folder")) {
            y.u()
            if (eventType == XmlPullParser.START_TAG && parser.name == "sudoku") {
                val typeName = parser.getAttributeValue(null, "type")
                val type = GameType.values().firstOrNull { it.name == typeName } ?: GameType.NORMAL
                val id = appInfo.value.insertPuzzle(
                    entity.value, folderId, parser.getAttributeValue(null, "data"),
                    parser.getAttributeValue(null, "solution"), type, level, parser.getAttributeValue(null, "title"),
                )
                if (id != -1L) {
                    ids += id
                    collector.a(SdkEntry(count + ids.size))
                }
            }
            eventType = parser.next()
        }
        return ImportedFolder(folderName, ids.size, ids)
    }

    // OpenSudoku XML: the first element must be opensudoku; no version attribute is v1, "2" is v2
    private suspend fun parseOpenSudoku(collector: f<Any>) {
        val folders = ArrayList<ImportedFolder>()
        context.value.readSdkFile(uri, dispatcher).use { reader ->
            val parser = newParser(reader)
            var eventType = parser.eventType
            while (eventType != XmlPullParser.START_TAG && eventType != XmlPullParser.END_DOCUMENT) {
                eventType = parser.next()
            }
            if (eventType == XmlPullParser.START_TAG) {
                if (parser.name != "opensudoku") throw FolderImportException("Illegal file format", 0)
                when (val version = parser.getAttributeValue(null, "version")) {
                    null -> importV1(parser, collector, folders)
                    "2" -> importV2(parser, collector, folders)
                    else -> throw FolderImportException("Version $version not supported", 0)
                }
            }
        }
        collector.a(SdkResultWrapper(ImportResult(true, folders, null)))
    }

    private fun importGame(parser: XmlPullParser, folderId: Long, level: Difficulty): Long =
        appInfo.value.insertPuzzle(
            entity.value, folderId, parser.getAttributeValue(null, "data"), null,
            GameType.NORMAL, level, parser.getAttributeValue(null, "puzzle_note"),
        )

    // v1: <name> names the folder for the games after it, <level> sets their difficulty; one folder
    private suspend fun importV1(parser: XmlPullParser, collector: f<Any>, folders: MutableList<ImportedFolder>) {
        var folderName = FolderUtils.withoutExtension(fileName)
        // games before a name element have no folder and are refused
        var folderId = -1L
        var level = Difficulty.UNKNOWN
        val ids = ArrayList<Long>()
        // text events carry no name: the enclosing tag, cleared at its end so whitespace is skipped
        var tagName = ""
        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            y.u()
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    tagName = parser.name
                    if (tagName == "game") {
                        val id = importGame(parser, folderId, level)
                        if (id >= 0) {
                            ids += id
                            collector.a(SdkEntry(ids.size))
                        }
                    }
                }
                XmlPullParser.END_TAG -> tagName = ""
                XmlPullParser.TEXT -> when (tagName) {
                    "name" -> {
                        folderName = parser.text
                        folderId = folderId(folderName, level)
                    }
                    "level" -> level = when (parser.text.lowercase()) {
                        "easy" -> Difficulty.EASY
                        "medium" -> Difficulty.MODERATE
                        "hard" -> Difficulty.HARD
                        "very_hard" -> Difficulty.FIENDISH
                        else -> Difficulty.UNKNOWN
                    }
                }
            }
            eventType = parser.next()
        }
        folders += ImportedFolder(folderName, ids.size, ids)
    }

    // v2: every <folder name=".."> holds its <game> elements; one result entry per folder
    private suspend fun importV2(parser: XmlPullParser, collector: f<Any>, folders: MutableList<ImportedFolder>) {
        var folderName = FolderUtils.withoutExtension(fileName)
        var folderId = -1L
        var ids = ArrayList<Long>()
        var count = 0
        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            y.u()
            if (eventType == XmlPullParser.START_TAG && parser.name == "folder") {
                folderName = parser.getAttributeValue(null, "name")
                folderId = folderId(folderName, Difficulty.UNKNOWN)
                ids = ArrayList()
            } else if (eventType == XmlPullParser.START_TAG && parser.name == "game") {
                val id = importGame(parser, folderId, Difficulty.UNKNOWN)
                if (id >= 0) {
                    ids += id
                    collector.a(SdkEntry(++count))
                }
            } else if (eventType == XmlPullParser.END_TAG && parser.name == "folder") {
                folders += ImportedFolder(folderName, ids.size, ids)
            }
            eventType = parser.next()
        }
    }
}

// Opens the file behind the uri on the dispatcher; the caller closes the reader
internal suspend fun Context.readSdkFile(uri: Uri, dispatcher: CoroutineDispatcher): Reader =
    withContext(dispatcher) { y.d<Reader>(ReadSdkFileSuspend(uri, this@readSdkFile, null)) }

// FolderUtils.findOrCreateFolder as the loaders call it
internal fun GameEntity.findOrCreateFolder(folderName: String, type: GameType, level: Difficulty): Long =
    FolderUtils.findOrCreateFolder(this, folderName, type, level)

// FolderUtils.insertPuzzle as the loaders call it: extra is the solution (jigsaw block codes), sudoku the title
internal fun AppInfo.insertPuzzle(
    db: GameEntity, folderId: Long, data: String, extra: String?, type: GameType, level: Difficulty, sudoku: String?,
): Long = FolderUtils.insertPuzzle(this, db, folderId, data, extra, type, level, sudoku)
