/*
 * Names the four play states of a puzzle, each paired with a display string resource and a code
 * from 1 to 4.
 */
package com.a.a.sudoku;

import com.app.resources.StringIds;

public enum PlayState {
   NOT_PLAYED(StringIds.sudoku_state_not_played, 1),
   PLAYING(StringIds.sudoku_state_playing, 2),
   SOLVED(StringIds.sudoku_state_solved, 3),
   DELETED(StringIds.toast_sudoku_deleted, 4);

   public final int code;
   public final int nameResId;

   private PlayState(int nameResId, int code) {
      this.nameResId = nameResId;
      this.code = code;
   }
}
