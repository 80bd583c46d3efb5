/*
 * Keeps the solve statistics for one difficulty and game type, tied to one stored row, and writes
 * them back. The constructor takes the stored totals plus up to five recent solve times. addGame
 * folds in each newly solved game that matches, and both paths refresh the derived averages. save
 * then updates the statistics row whose _id matches. The recent-time queue is shared by
 * updateMovingAverage, addGame and save, with the oldest time at its head.
 */
package com.app.core.storage;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.app.sudoku.util.LogUtils;
import com.a.a.sudoku.Difficulty;
import com.a.a.sudoku.GameType;
import com.a.a.sudoku.PlayState;
import com.a.a.sudoku.Sudoku;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class GameStatistics {

    public final long id;

    public final Difficulty difficulty;

    public final GameType gameType;

    public long completedGames;

    public long totalTime;

    public long fastestTime;

    public long slowestTime;

    public long averageTime;

    // the most recent solve times, at most five
    public final ConcurrentLinkedQueue recentTimes;

    public long movingAverage;

    public GameStatistics(long j, Difficulty difficulty, GameType gameType, long j2, long j3, long j4, long j5, long j6, long j7, long j8, long j9, long j10) {
        this.id = j;
        this.difficulty = difficulty;
        this.gameType = gameType;
        this.completedGames = j2;
        this.totalTime = j3;
        this.fastestTime = j4;
        this.slowestTime = j5;
        // With zero completed games and zero total time the division gives NaN, which Math.round
        // turns into 0; as an example, a total of 300 over 4 games gives 75.
        this.averageTime = (long) Math.round(j3 * 1.0d / j2);
        this.recentTimes = new ConcurrentLinkedQueue();
        // -1 marks an empty slot
        if (j6 != -1) {
            // Times are queued in argument order, so j6 is the oldest and is the first one dropped
            // once a sixth time arrives.
            this.recentTimes.offer(j6);
        }
        if (j7 != -1) {
            this.recentTimes.offer(j7);
        }
        if (j8 != -1) {
            this.recentTimes.offer(j8);
        }
        if (j9 != -1) {
            this.recentTimes.offer(j9);
        }
        if (j10 != -1) {
            this.recentTimes.offer(j10);
        }
        // Must run after the queue is filled, because movingAverage is derived only from the
        // queued times.
        updateMovingAverage();
    }

    public final void updateMovingAverage() {
        long j = 0;
        for (Long l : (ConcurrentLinkedQueue<Long>) this.recentTimes) {
            j += l;
        }
        int size = this.recentTimes.size();
        // the average is rounded, so 10 and 11 average to 11; an empty queue gives 0
        this.movingAverage = size > 0 ? Math.round((double) j / size) : 0L;
    }

    public final void addGame(Sudoku sudoku) {
        // A game that is not solved, or has another difficulty or type, leaves every field
        // untouched.
        if (sudoku.state == PlayState.SOLVED && sudoku.difficulty == this.difficulty && sudoku.type == this.gameType) {
            this.completedGames++;
            long timePlayed = sudoku.getTimePlayed();
            this.totalTime += timePlayed;
            this.slowestTime = Math.max(this.slowestTime, timePlayed);
            long j = this.fastestTime;
            // A fastest time of 0 means none has been recorded yet, so the first counted solve
            // always sets it.
            if (j == 0 || timePlayed < j) {
                this.fastestTime = timePlayed;
            }
            this.averageTime = Math.round(this.totalTime * 1.0d / this.completedGames);
            ConcurrentLinkedQueue concurrentLinkedQueue = this.recentTimes;
            // Dropping the head once five times are held keeps the queue at five: with times 1 to
            // 5 queued, adding 6 leaves 2 to 6.
            if (concurrentLinkedQueue.size() > 4) {
                concurrentLinkedQueue.poll();
            }
            concurrentLinkedQueue.offer(Long.valueOf(timePlayed));
            updateMovingAverage();
        }
    }

    public final boolean save(SudokuDatabase sudokuDatabase) {
        sudokuDatabase.getClass();
        // Locking on the SudokuDatabase class serialises this write with any other code that locks
        // the same class.
        synchronized (SudokuDatabase.class) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("difficulty", Integer.valueOf(this.difficulty.level));
            contentValues.put("sudoku_type", Integer.valueOf(this.gameType.code));
            contentValues.put("completed_games", Long.valueOf(this.completedGames));
            contentValues.put("total_time", Long.valueOf(this.totalTime));
            contentValues.put("fastest_time", Long.valueOf(this.fastestTime));
            contentValues.put("slowest_time", Long.valueOf(this.slowestTime));
            // Times are written oldest first into columns t1, t2 and so on. Columns beyond the
            // queue size are not put, so the SQL update leaves their stored values as they were.
            int i = 1;
            for (Long l : (ConcurrentLinkedQueue<Long>) this.recentTimes) {
                if (l != null) {
                    contentValues.put("MOVING_AVERAGE_t" + i, l);
                    i++;
                }
            }
            SQLiteDatabase database = sudokuDatabase.dbHelper.getWritableDatabase2();
            boolean updated = false;
            try {
                try {
                    database.beginTransaction();
                    // Only exactly one updated row counts as success. Zero rows means no row has
                    // this id, and the transaction then ends without being marked successful, so
                    // it is rolled back.
                    if (database.update("statistics", contentValues, "_id=" + this.id, null) == 1) {
                        database.setTransactionSuccessful();
                        SudokuDatabase.markLastModified();
                        updated = true;
                    }
                } catch (Exception e) {
                    // An exception from the update is logged and leaves updated false, so save
                    // reports failure.
                    LogUtils.error("e", e.getMessage(), e);
                }
            } catch (Throwable th) {
                try {
                    database.endTransaction();
                } catch (Exception e) {
                    return false;
                }
                throw th;
            }
            // a failure to end the transaction counts as a failed save
            try {
                database.endTransaction();
            } catch (Exception e) {
                return false;
            }
            return updated;
        }
    }
}
