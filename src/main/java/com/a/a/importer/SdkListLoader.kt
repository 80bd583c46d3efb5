/*
 * Imports a file holding one puzzle per line into a folder named after the file. Each stored
 * puzzle is reported with a running count, and the import ends with one summary result.
 */
package com.a.a.importer

import android.content.Context
import com.a.a.W7.y
import com.a.a.Z7.f
import com.a.a.sudoku.Difficulty
import com.a.a.sudoku.GameType
import java.io.Reader

internal suspend fun f<Any>.loadSdkList(
    config: PuzzleConfig
) {
    val folderName = FolderUtils.withoutExtension(config.fileName)
    val folderId = config.entity.value.findOrCreateFolder(
        folderName, GameType.NORMAL, Difficulty.UNKNOWN
    )

    if (folderId == -1L) throw FolderImportException("failed to create folder", 0)
    var puzzleNum = 0
    val puzzleId = mutableListOf<Long>()

    val context: Context = config.context.value
    val reader: Reader = y.d { context.readSdkFile(config.uri, config.dispatcher) }

    reader.buffered().use {
        val i = it.lineSequence().iterator()
        if (!i.hasNext()) {
            return@use
        }

        var str: String = i.next()

        while (true) {
            y.u()
            // Blank lines are skipped without an insert. Other lines go to insertPuzzle with '.'
            // mapped to '0', and a returned -1 drops that line without stopping the import.
            val content = str.replace(".", "0")
            val id = if (content.isBlank()) -1L else config.appInfo.value
                .insertPuzzle(config.entity.value, folderId, content, null, GameType.NORMAL, Difficulty.UNKNOWN, sudoku = null)

            if (id != -1L) {
                puzzleId += id
                // puzzleNum counts only successful inserts, so for lines A, blank, B it reports 1
                // and then 2.
                a(SdkEntry(++puzzleNum))
            }

            if (!i.hasNext()) {
                break
            }

            str = i.next()
        }
    }

    a(SdkResultWrapper(ImportResult(true, listOf(ImportedFolder(folderName, puzzleNum, puzzleId)), null)))
}
