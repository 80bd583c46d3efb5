/*
 * Database helpers for importing puzzles: find or create a folder by name, insert one puzzle into
 * it, and strip a file extension. findOrCreateFolder returns -1 when no folder can be produced.
 * insertPuzzle treats a folderId of -1 as "no folder" and returns -1 too, so a failed folder
 * lookup also makes the puzzle inserts after it return -1.
 */
package com.a.a.importer;

import kotlin.jvm.internal.Intrinsics;

import com.di.modules.AppInfo;
import com.app.core.storage.GameEntity;
import com.app.core.storage.SavedGame;
import com.app.core.storage.SudokuDatabase;
import com.a.a.sudoku.Difficulty;
import com.a.a.sudoku.GameType;
import com.a.a.sudoku.SudokuData;
import com.app.sudoku.util.AppUtils;
import com.app.sudoku.util.NtpClient;

public abstract class FolderUtils {

    public static final com.a.a.U7.g NAME_PATTERN = new com.a.a.U7.g("(^.+)\\.(.*)");

    public static final long findOrCreateFolder(GameEntity db, String folderName, GameType type, Difficulty level) {
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(folderName, "folderName");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(level, "level");
        // db must be a SudokuDatabase; any other GameEntity makes this cast throw
        // ClassCastException.
        SavedGame folderFromName = ((SudokuDatabase) db).getFolderByName(folderName);
        // A folder flagged isDeleted counts as missing. A new folder with the same name is
        // inserted instead of reusing it.
        if (folderFromName == null || folderFromName.isDeleted) {
            String randomString = AppUtils.randomString(12);
            long elapsedSinceSync = NtpClient.elapsedSinceSync();
            // Each new folder receives a fresh 12-character random string and the current
            // NtpClient.elapsedSinceSync value.
            folderFromName = ((SudokuDatabase) db).insertFolder(randomString, elapsedSinceSync, folderName, false, false, type, level);
        }
        if (folderFromName != null) {
            return folderFromName.id;
        }
        return -1;
    }

    public static final long insertPuzzle(AppInfo config, GameEntity db, long folderId, String data, String solution, GameType type, Difficulty level, String title) {
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(level, "level");
        // && binds tighter than ||, so -1 is returned when folderId is -1, or when the type is not
        // NORMAL and config.hasExtraPuzzles() is false.
        if (folderId == -1 || type != GameType.NORMAL && !config.hasExtraPuzzles()) {
            return -1;
        }
        SudokuData sudokuData = new SudokuData();
        sudokuData.difficulty = level;
        sudokuData.gridData = data;
        sudokuData.type = type;
        sudokuData.solution = solution;
        // solution and title are not null-checked. A null or empty title leaves notes untouched.
        if (title != null && title.length() > 0) {
            sudokuData.notes = title;
        }
        return ((SudokuDatabase) db).insertSudoku(folderId, sudokuData.build());
    }

    // Drops the last extension from a file name
    public static final String withoutExtension(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // The greedy first group ends at the last dot, so "a.b.txt" becomes "a.b". A name with no
        // dot after its first character, such as "readme" or ".cfg", does not match and is
        // returned unchanged.
        String replaceFirst = NAME_PATTERN.k.matcher(str).replaceFirst("$1");
        Intrinsics.checkNotNullExpressionValue(replaceFirst, "replaceFirst(...)");
        return replaceFirst;
    }
}
