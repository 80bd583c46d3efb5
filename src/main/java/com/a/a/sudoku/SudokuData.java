/*
 * Collects the fields for a new Sudoku, starting from defaults: a random id, a 12-character unique
 * id, NOT_PLAYED, NORMAL, EASY, the current times and no grid. Callers set the fields they need,
 * can parse a grid from serialized bytes, and then call build. The resulting Sudoku copies these
 * fields and falls back to gridData or an empty grid when grid is null.
 */
package com.a.a.sudoku;

import com.app.sudoku.util.AppUtils;
import com.app.sudoku.util.LogUtils;
import com.app.sudoku.util.NtpClient;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

public final class SudokuData {
   public Difficulty difficulty;
   public long created;
   public long lastPlayed;
   public long modified;
   public String notes;
   public SudokuGrid grid;
   public String gridData;
   public String solution;
   public String folderId;
   public GameType type;
   public long sudokuId;
   public String uniqueId;
   public PlayState state;
   public long timePlayed;

   public SudokuData() {
      // Math.random lies in [0, 1), so the id is a non-negative long no larger than
      // Long.MAX_VALUE.
      this.sudokuId = (long)Math.floor(Math.random() * 9.223372036854776E18D);
      this.uniqueId = AppUtils.randomString(12);
      this.state = PlayState.NOT_PLAYED;
      this.type = GameType.NORMAL;
      this.difficulty = Difficulty.EASY;
      this.created = System.currentTimeMillis();
      this.modified = NtpClient.elapsedSinceSync();
      this.lastPlayed = 0L;
      this.timePlayed = 0L;
      this.notes = "";
      this.gridData = null;
      this.solution = null;
      this.grid = null;
   }

   public final Sudoku build() {
      return new Sudoku(this);
   }

   /**
    * Opens an object stream over data and hands it to readGrid. An IOException while opening logs
    * the error and leaves grid null, and the stream is passed to AppUtils.closeStream in every
    * case.
    */
   public final void loadGrid(boolean extended, byte[] data) {
      ObjectInputStream stream = null;

      try {
         stream = new ObjectInputStream(new ByteArrayInputStream(data));
         this.readGrid(stream, extended);
      } catch (IOException e) {
         LogUtils.logError("f", e.getMessage(), e);
         this.grid = null;
      } finally {
         AppUtils.closeStream(stream);
      }

   }

   /**
    * The grid is built with the current type, so type must be set before this call. On an
    * IOException the error is logged and grid becomes null.
    */
   public final void readGrid(ObjectInputStream stream, boolean extended) {
      try {
         this.grid = new SudokuGrid(stream, extended, this.type);
      } catch (IOException e) {
         LogUtils.logError("f", e.getMessage(), e);
         this.grid = null;
      }
   }
}
