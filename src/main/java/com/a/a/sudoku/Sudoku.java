/*
 * Joins a SudokuGrid with the puzzle's identity and play record, copied from a SudokuData, and
 * tracks playing time. A session runs from start or addTimePlayed until pause, reset or a solve.
 * startTime holds the uptime clock at the start of the session, with 0 meaning no session, and
 * timePlayed sums the finished sessions. The object listens to its grid, so each grid change calls
 * refresh, which marks the puzzle solved or back to playing and then calls its ActivityTask
 * listeners.
 */
package com.a.a.sudoku;

import android.os.SystemClock;

import com.app.ui.ActivityTask;
import com.app.sudoku.util.AppUtils;
import com.app.sudoku.util.LogUtils;
import com.app.sudoku.util.NtpClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Vector;

public final class Sudoku implements ChangeListener {
   public final long created;
   public long lastPlayed;
   public long modified;
   public String notes;
   public final SudokuGrid grid;
   public final String folderId;
   public final Difficulty difficulty;
   public final transient Vector listeners;
   public transient boolean paused;
   public transient long startTime;
   public PlayState state;
   public long timePlayed;
   public final GameType type;
   public final long sudokuId;
   public final String uniqueId;

   /**
    * The grid comes from the first available source: a ready grid in data, else one parsed from
    * gridData and solution for this type, else an empty NORMAL grid of 81 '0' characters.
    * Registering on the grid is what makes grid changes reach refresh. A new Sudoku starts paused.
    */
   public Sudoku(SudokuData data) {
      this.startTime = 0L;
      this.sudokuId = data.sudokuId;
      this.uniqueId = data.uniqueId;
      this.state = data.state;
      this.type = data.type;
      this.difficulty = data.difficulty;
      this.created = data.created;
      this.modified = data.modified;
      this.lastPlayed = data.lastPlayed;
      this.timePlayed = data.timePlayed;
      this.notes = data.notes;
      if(data.grid == null) {
         if(data.gridData != null && data.gridData.length() != 0) {
            this.grid = new SudokuGrid(this.type, data.gridData, data.solution);
         } else {
            String empty = "";

            for(int index = 0; index < 81; ++index) {
               empty = empty + '0';
            }

            this.grid = new SudokuGrid(GameType.NORMAL, empty, (String)null);
         }
      } else {
         this.grid = data.grid;
      }

      this.grid.addListener(this);
      this.folderId = data.folderId;
      this.listeners = new Vector();
      this.paused = true;
   }

   /**
    * Time since startTime on the uptime clock, or 0 when no session is running. A session started
    * at 10000 with the clock now at 12500 gives 2500.
    */
   public final long currentSessionMillis() {
      long millis;
      if(this.startTime != 0L) {
         millis = SystemClock.uptimeMillis() - this.startTime;
      } else {
         millis = 0L;
      }

      return millis;
   }

   public final void updateModified() {
      this.modified = NtpClient.elapsedSinceSync();
   }

   public final String describe(boolean includeGrid) {
      StringBuilder builder = new StringBuilder("sudoku id=");
      builder = builder.append(this.sudokuId).append(",sudoku unique id=").append(this.uniqueId).append(",folder unique id=").append(this.folderId).append(",state=").append(this.state).append(",created=").append(this.created).append(",modified=").append(this.modified).append(", lastPlayed=").append(this.lastPlayed).append(", timePlayed=").append(this.timePlayed).append(", notes=").append(this.notes);
      String gridText;
      if(includeGrid) {
         gridText = ", grid=" + this.grid;
      } else {
         gridText = "";
      }

      return builder.append(gridText).toString();
   }

   public final synchronized long getLastPlayed() {
      return this.lastPlayed;
   }

   /**
    * Adds the running session, so the total keeps growing during play without changing timePlayed.
    */
   public final synchronized long getTimePlayed() {
      return this.timePlayed + this.currentSessionMillis();
   }

   public final boolean isDeleted() {
      boolean deleted;
      if(this.state == PlayState.DELETED) {
         deleted = true;
      } else {
         deleted = false;
      }

      return deleted;
   }

   /**
    * Passes full on to the grid, then clears all timing and returns the puzzle to NOT_PLAYED and
    * paused.
    */
   public final synchronized void reset(boolean full) {
      this.grid.reset(full);
      this.lastPlayed = 0L;
      this.timePlayed = 0L;
      this.startTime = 0L;
      this.state = PlayState.NOT_PLAYED;
      this.paused = true;
      this.updateModified();
   }

   /**
    * Folds the running session plus millis into timePlayed, then restarts the session now so that
    * interval is not counted again. For example, 60000 stored, 5000 running and millis 1000 give
    * 66000. A session starts even if the puzzle was paused.
    */
   public final synchronized void addTimePlayed(long millis) {
      this.timePlayed += this.currentSessionMillis() + millis;
      this.startTime = SystemClock.uptimeMillis();
      this.updateModified();
   }

   /**
    * NOT_PLAYED moves to PLAYING with time zeroed, and a paused PLAYING puzzle starts a new
    * session. In any other case, such as SOLVED, DELETED or already running, only paused is
    * cleared, so a second start does not restart the clock.
    */
   public final synchronized void start() {
      if(this.state == PlayState.NOT_PLAYED) {
         this.state = PlayState.PLAYING;
         this.lastPlayed = System.currentTimeMillis();
         this.timePlayed = 0L;
         this.startTime = SystemClock.uptimeMillis();
         this.updateModified();
      } else if(this.state == PlayState.PLAYING && this.paused) {
         this.lastPlayed = System.currentTimeMillis();
         this.startTime = SystemClock.uptimeMillis();
         this.updateModified();
      }

      this.paused = false;
   }

   /**
    * Time is added only while a PLAYING session is running, so repeated pause calls count it once;
    * paused is set in every case.
    */
   public final synchronized void pause() {
      if(this.state == PlayState.PLAYING && !this.paused) {
         this.lastPlayed = System.currentTimeMillis();
         this.timePlayed += this.currentSessionMillis();
         this.startTime = 0L;
         this.updateModified();
      }

      this.paused = true;
   }

   /**
    * Writes only the grid, through SudokuGrid.save, and returns the buffered bytes after
    * AppUtils.closeStream runs in the finally block.
    */
   public final synchronized byte[] toBytes() throws IOException {
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      ObjectOutputStream objectOutput = null;
      try {
         objectOutput = new ObjectOutputStream(output);
         this.grid.save(objectOutput);
      } finally {
         AppUtils.closeStream(objectOutput);
      }

      byte[] bytes = output.toByteArray();
      int length = bytes.length;
      LogUtils.truncateTag("sudoku");
      return bytes;
   }

   @Override
   public final String toString() {
      return this.describe(true);
   }

   /**
    * Called by the grid on each change. A full grid that passes isCorrect marks the puzzle SOLVED.
    * Time and the solve count are added only if a PLAYING session was running, so a solve while
    * paused adds neither.
    */
   @Override
   public final void refresh() {
      synchronized(this) {
         this.updateModified();
         SudokuGrid sudokuGrid = this.grid;

         // solved once every cell is filled and the grid checks out
         boolean complete = true;
         // Stops at the first empty cell, so an unfinished grid never reaches isCorrect.
         for(Cell[] cellRow : sudokuGrid.cells) {
            for(Cell cell : cellRow) {
               if(cell.isEmpty()) {
                  complete = false;
                  break;
               }
            }

            if(!complete) {
               break;
            }
         }

         if(complete && sudokuGrid.isCorrect()) {
            if(this.state == PlayState.PLAYING && !this.paused) {
               this.lastPlayed = System.currentTimeMillis();
               this.timePlayed += this.currentSessionMillis();
               SudokuGrid solvedGrid = this.grid;
               // solveCount is a byte, so it stops at 127 instead of wrapping to a negative
               // number. firstSolve turns false once solveCount exceeds 1, that is, on the second
               // solve.
               byte count = solvedGrid.solveCount;
               if(count < 127) {
                  solvedGrid.solveCount = (byte)(count + 1);
               }

               if(solvedGrid.solveCount > 1) {
                  solvedGrid.firstSolve = false;
               }
            }

            this.startTime = 0L;
            this.state = PlayState.SOLVED;
            Vector removed = new Vector();
            // Listeners are cast to ActivityTask, and each one is asked to post a refresh.
            for(ActivityTask task : (Vector<ActivityTask>)this.listeners) {
               task.postRefresh();
            }

            for(ActivityTask task : (Vector<ActivityTask>)removed) {
               synchronized(this) {
                  this.listeners.remove(task);
               }
            }
         } else {
            // A solved puzzle that changes again, for example by clearing a cell, goes back to
            // PLAYING; other states stay as they are.
            if(this.state == PlayState.SOLVED) {
               this.state = PlayState.PLAYING;
            }

            for(ActivityTask task : (Vector<ActivityTask>)this.listeners) {
               task.refreshBoard();
            }
         }
      }
   }
}
