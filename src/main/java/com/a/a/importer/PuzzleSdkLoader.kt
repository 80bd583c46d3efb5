/*
 * Imports one 81-cell puzzle from an sdk text file into a folder named after the file without its
 * extension. Lines are read in turn: section headers switch row collection on or off, and
 * nine-character rows are gathered until there are nine. Those rows are then stored as one puzzle
 * and reported through a(SdkEntry), followed by one SdkResultWrapper summary.
 */
package com.a.a.importer

import android.content.Context
import com.a.a.W7.y
import com.a.a.Z7.f
import com.a.a.sudoku.Difficulty
import com.a.a.sudoku.GameType
import java.io.Reader

internal suspend fun f<Any>.readPuzzleSdk(
    puzzleConfig: PuzzleConfig
) {
    val folderName = FolderUtils.withoutExtension(puzzleConfig.fileName)
    val folderId = puzzleConfig.entity.value.findOrCreateFolder(
        folderName, GameType.NORMAL, Difficulty.UNKNOWN
    )

    // A folder id of -1 stops the import before the file is opened.
    if (folderId == -1L) throw FolderImportException("failed to create folder", 0)
    var puzzleNum = 0
    val puzzleId = mutableListOf<Long>()

    // This starts as true, so rows that come before any section header are collected as well.
    var contentStart = true
    var index = 0
    val content = StringBuilder()

    val context: Context = puzzleConfig.context.value
    val reader: Reader = y.d { context.readSdkFile(puzzleConfig.uri, puzzleConfig.dispatcher) }

    reader.buffered().use {
        val i = it.lineSequence().iterator()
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

                    // Comment lines are skipped and leave the collection state unchanged.
                    ch == '#' -> {}

                    // Only rows of exactly nine characters count, with '.' blanks turned into '0',
                    // so nine rows build an 81-character string.
                    contentStart && str.length == 9 -> {
                        index++
                        content.append(str.replace(".", "0"))
                    }
                }
            }

            if (index == 9) {

            val id = puzzleConfig.appInfo.value.insertPuzzle(
                puzzleConfig.entity.value,
                folderId,
                content.toString(),
                extra = null,
                GameType.NORMAL,
                Difficulty.UNKNOWN,
                sudoku = null
            )

            // An id of -1 means the insert failed: the nine rows are no valid puzzle.
            require(id != -1L) { "no valid sdk format" }
                puzzleId += id
                a(SdkEntry(++puzzleNum))
                // Leaving use after the first puzzle means any later rows in the file are ignored.
                return@use
            }

            if (!i.hasNext()) {
                break
            }

            str = i.next()
        }
    }

    a(SdkResultWrapper(ImportResult(true, listOf(ImportedFolder(folderName, puzzleNum, puzzleId)), null)))
}
