/*
 * load reads the whole table ordered by _id into a map keyed by difficulty and then by game type.
 * cache is set only after every row has been read. get calls load and then looks up one entry.
 * Both hold the lock on SudokuDatabase.class, so a load and a lookup never interleave, and a
 * failed load leaves cache null, so the next call reads the table again.
 */
package com.app.sudoku.util;

import android.database.Cursor;

import com.a.a.sudoku.Difficulty;
import com.a.a.sudoku.GameType;
import com.app.core.storage.GameStatistics;
import com.app.core.storage.SudokuDatabase;

import java.util.EnumMap;
import java.util.Map;

/**
 * The rows of the statistics table by difficulty and game type, read once and kept until cache is
 * set to null (statistics reset).
 */
public final class StatisticsCache {
    public static Map<Difficulty, Map<GameType, GameStatistics>> cache;

    private StatisticsCache() {
    }

    public static void load(SudokuDatabase database) {
        synchronized (SudokuDatabase.class) {
            // Once cache is filled, later calls return here without a query. Under the lock, only
            // the first caller reads the table.
            if (cache != null) {
                return;
            }
            // The rows are built into a local map, so a failure part way through publishes
            // nothing.
            Map<Difficulty, Map<GameType, GameStatistics>> map = new EnumMap<>(Difficulty.class);
            Cursor cursor = null;
            try {
                cursor = database.dbHelper.getReadableDatabase2().query("statistics", null, null, null, null, null, "_id");
                while (cursor.moveToNext()) {
                    Difficulty difficulty = Difficulty.fromLevel(cursor.getInt(cursor.getColumnIndex("difficulty")));
                    GameType type = GameType.fromCode(cursor.getInt(cursor.getColumnIndex("sudoku_type")));
                    GameStatistics stats = new GameStatistics(cursor.getLong(cursor.getColumnIndex("_id")), difficulty, type,
                            cursor.getLong(cursor.getColumnIndex("completed_games")), cursor.getLong(cursor.getColumnIndex("total_time")),
                            cursor.getLong(cursor.getColumnIndex("fastest_time")), cursor.getLong(cursor.getColumnIndex("slowest_time")),
                            cursor.getLong(cursor.getColumnIndex("moving_average_t1")), cursor.getLong(cursor.getColumnIndex("moving_average_t2")),
                            cursor.getLong(cursor.getColumnIndex("moving_average_t3")), cursor.getLong(cursor.getColumnIndex("moving_average_t4")),
                            cursor.getLong(cursor.getColumnIndex("moving_average_t5")));
                    // A difficulty's inner map is made when its first row appears. A later row
                    // with the same difficulty and type replaces the earlier one, so the highest
                    // _id wins.
                    Map<GameType, GameStatistics> byType = map.get(difficulty);
                    if (byType == null) {
                        byType = new EnumMap<>(GameType.class);
                        map.put(difficulty, byType);
                    }
                    byType.put(type, stats);
                }
                cache = map;
            } catch (Exception e) {
                LogUtils.logError("e", e.getMessage(), e);
            } finally {
                // The cursor is closed whether reading succeeded or failed.
                AppUtils.closeCursor(cursor);
            }
        }
    }

    /**
     * Null when the table has no row for this difficulty and type or cannot be read.
     */
    public static GameStatistics get(SudokuDatabase database, Difficulty difficulty, GameType type) {
        // load takes the same monitor again, which Java allows because the lock is reentrant.
        synchronized (SudokuDatabase.class) {
            load(database);
            // cache can still be null here after a failed load, and then the result is null.
            Map<GameType, GameStatistics> byType = cache == null ? null : cache.get(difficulty);
            return byType == null ? null : byType.get(type);
        }
    }
}
