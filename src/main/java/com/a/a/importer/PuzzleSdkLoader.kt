package com.a.a.importer

import android.content.Context
import com.a.a.R2.o
import com.a.a.W7.y
import com.a.a.Z7.f
import com.a.a.sudoku.Difficulty
import com.a.a.sudoku.GameType
import java.io.Reader

private suspend fun f<Any>.readPuzzleSdk(
    puzzleConfig: PuzzleConfig
) {
    // The folder takes the file name without its extension, so each import file gets its own
    // folder.
    val folderName = puzzleConfig.uri.stripExtension()
    val folderId = puzzleConfig.entity.value.findOrCreateFolder(
        folderName, GameType.NORMAL, Difficulty.UNKNOWN
    )

    if (folderId == -1L) throw FolderImportException("failed to create folder", 0)
    var puzzleNum = 0
    val puzzleId = mutableListOf<Long>()

    // Starts true so rows before any section header are still collected.
    var contentStart = true
    var index = 0
    val content = StringBuilder()

    val context: Context = puzzleConfig.context.value
    val reader: Reader = y.d { context.readSdkFile(puzzleConfig.dispatcher) }

    reader.buffered().use {
        val i = it.lineSequence().iterator()
        // An empty file skips parsing and reports a finished import with zero puzzles.
        if (!i.hasNext()) {
            return@use
        }

        var str: String = i.next()

        while (true) {
            y.u()
            if (str.isNotEmpty()) {
                val ch = str[0]

                // '[' opens a section; only rows inside [Puzzle] are collected
                when {
                    ch == '[' -> {
                        contentStart = str.startsWith("[Puzzle]")
                    }

                    // Lines starting with '#' are comments and are ignored.
                    ch == '#' -> {}

                    // Only nine-character rows count as grid rows; dots become zeros, e.g.
                    // "..3.1...." becomes "003010000".
                    contentStart && str.length == 9 -> {
                        index++
                        content.append(str.replace(".", "0"))
                    }
                }
            }

            require(index == 9) { "no valid sdk format" }

            val id = puzzleConfig.appInfo.value.insertPuzzle(
                puzzleConfig.entity.value,
                folderId,
                content.toString(),
                extra = null,
                GameType.NORMAL,
                Difficulty.UNKNOWN,
                sudoku = null
            )

            // An id of -1 means the insert failed, so nothing is counted or reported.
            if (id != -1L) {
                puzzleId += id
                a(ImportProgress(++puzzleNum))
                a(ImportDone(ImportResult(true, o.s(ImportedFolder(folderName, puzzleNum, puzzleId)), null)))
                return@use
            }

            if (!i.hasNext()) {
                break
            }

            str = i.next()
        }
    }

    a(ImportDone(ImportResult(true, o.s(ImportedFolder(folderName, puzzleNum, puzzleId)), null)))
}
