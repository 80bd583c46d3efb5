/*
 * Imports a puzzle file into a folder. It first derives a game type and difficulty from the source
 * folder name, then finds or creates that folder. It then reads the file line by line and inserts
 * one puzzle for each line the name parser matches. After each successful insert it sends an
 * SdkEntry carrying the running count. After the last line it sends one SdkResultWrapper listing
 * the folder name, the count and the inserted row ids.
 */
package com.a.a.importer

import com.a.a.W7.y
import com.a.a.Z7.f
import com.a.a.sudoku.Difficulty
import java.io.Reader

// Flow body that imports every matching puzzle line of a folder file and reports progress
internal class PuzzleImportLambda(
    private val source: UriPuzzleSource,
) : suspend (f<ImportState>) -> Unit {

    // The call UriPuzzleSource makes: the continuation argument of the compiled lambda is not used
    constructor(source: UriPuzzleSource, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(source)

    override suspend fun invoke(collector: f<ImportState>) {
        val name = FolderUtils.withoutExtension(source.folderName)
        // True when the name contains "SQUIGGLY" in any letter case; this flag is the first
        // argument to typeForMarker.
        val canUseEquals = name.uppercase().contains("SQUIGGLY")
        // The type marker is the third character from the end of the name
        val markerIndex = if (name.length < 3) -1 else name.length - 3
        // Names shorter than three characters pass '-' as the marker; for "abcX12", index 3 gives
        // marker 'X'.
        val gameType = UriPuzzleSource.typeForMarker(
            canUseEquals,
            if (markerIndex == -1) '-' else Character.toUpperCase(name[markerIndex]),
        )
        // Only the final character decides; any character other than '1' to '8' gives UNKNOWN.
        val difficulty = when (name.last()) {
            '1' -> Difficulty.VERY_EASY
            '2' -> Difficulty.EASY
            '3' -> Difficulty.MODERATE
            '4' -> Difficulty.ADVANCED
            '5' -> Difficulty.HARD
            '6' -> Difficulty.VERY_HARD
            '7' -> Difficulty.FIENDISH
            '8' -> Difficulty.NIGHTMARE
            else -> Difficulty.UNKNOWN
        }

        val folderId = FolderUtils.findOrCreateFolder(source.lazyTitles.value, name, gameType, difficulty)
        // A result of -1 stops the import with an exception before any line is read.
        if (folderId == -1L) {
            throw FolderImportException("Failed to create Folder")
        }

        var titleCount = 0
        val imported = ArrayList<Long>()

        val context = source.lazyPuzzles.value
        val reader: Reader = y.d(ReadSdkFileSuspend(source.uri, context, null))
        reader.buffered().use { bufferedReader ->
            val lines = bufferedReader.lineSequence().map { it.trim() }.iterator()
            while (lines.hasNext()) {
                val line = lines.next()
                val result = source.nameParser.find(line)
                if (result != null) {
                    // The parser's pattern must supply groups 1 to 3; an empty title becomes a
                    // null modifier and an empty suffix becomes a null marker.
                    val startNum = result.groupValues[1]
                    val title = result.groupValues[2]
                    val suffixChar = result.groupValues[3]
                    val suffix = if (suffixChar.isEmpty()) null else suffixChar[0]
                    val modifier = if (title.isEmpty()) null else title
                    // Lines of 163 or more trimmed characters pass true as the first argument.
                    val sdkType = UriPuzzleSource.typeForMarker(line.length >= 163, suffix)
                    val newRowId = FolderUtils.insertPuzzle(
                        source.lazyStatus.value,
                        source.lazyTitles.value,
                        folderId,
                        startNum,
                        modifier,
                        sdkType,
                        difficulty,
                        null,
                    )
                    // A negative row id is neither counted nor reported.
                    if (newRowId >= 0L) {
                        titleCount++
                        imported.add(newRowId)
                        collector.a(SdkEntry(titleCount))
                    }
                }
                y.u()
            }
        }
        // Sent once, after the reader is closed, with success true even when no line matched.
        collector.a(
            SdkResultWrapper(
                ImportResult(
                    true,
                    listOf(ImportedFolder(name, titleCount, imported)),
                    null,
                )
            )
        )
    }
}
