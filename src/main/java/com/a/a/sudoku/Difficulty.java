/*
 * Lists the puzzle difficulty grades. Each grade has a ratio range, a string resource for its
 * display name and a level from 0 to 9, which fromLevel turns back into the grade.
 */
package com.a.a.sudoku;

import com.app.resources.StringIds;
import com.onegravity.sudoku.application.SudokuApplicationBase;

public enum Difficulty {
   /**
    * UNKNOWN has the range 0.0 to 0.0 and level 0. The other ratio ranges follow each other in
    * steps of 0.01, starting at 0.99.
    */
   UNKNOWN(0.0D, 0.0D, StringIds.sudoku_difficulty_unknown, 0),
   VERY_EASY(0.99D, 1.25D, StringIds.sudoku_difficulty_veryeasy, 1),
   EASY(1.26D, 1.55D, StringIds.sudoku_difficulty_easy, 2),
   MODERATE(1.56D, 2.35D, StringIds.sudoku_difficulty_moderate, 3),
   ADVANCED(2.36D, 2.85D, StringIds.sudoku_difficulty_advanced, 4),
   HARD(2.86D, 3.55D, StringIds.sudoku_difficulty_hard, 5),
   VERY_HARD(3.56D, 4.45D, StringIds.sudoku_difficulty_veryhard, 6),
   FIENDISH(4.46D, 6.25D, StringIds.sudoku_difficulty_fiendish, 7),
   NIGHTMARE(6.26D, 10.05D, StringIds.sudoku_difficulty_nightmare, 8),
   BEYOND_NIGHTMARE(10.06D, 99.9D, StringIds.sudoku_difficulty_beyond_nightmare, 9);

   /**
    * Matches the number that fromLevel accepts, so fromLevel(d.level) returns d for every grade,
    * including UNKNOWN.
    */
   public final int level;
   public final double maxRatio;
   public final double minRatio;
   public final int nameResId;

   private Difficulty(double minRatio, double maxRatio, int nameResId, int level) {
      this.minRatio = minRatio;
      this.maxRatio = maxRatio;
      this.nameResId = nameResId;
      this.level = level;
   }

   /**
    * Maps 1 to 9 onto the grades in order, first to a byte and then through a second switch. For
    * example, fromLevel(4) gives ADVANCED. Any other level, such as 0, -1 or 12, yields UNKNOWN.
    */
   public static Difficulty fromLevel(int level) {
      byte mapped;
      switch(level) {
      case 1:
         mapped = 1;
         break;
      case 2:
         mapped = 2;
         break;
      case 3:
         mapped = 3;
         break;
      case 4:
         mapped = 4;
         break;
      case 5:
         mapped = 5;
         break;
      case 6:
         mapped = 6;
         break;
      case 7:
         mapped = 7;
         break;
      case 8:
         mapped = 8;
         break;
      case 9:
         mapped = 9;
         break;
      default:
         mapped = 0;
      }

      Difficulty difficulty;
      switch(mapped) {
      case 1:
         difficulty = VERY_EASY;
         break;
      case 2:
         difficulty = EASY;
         break;
      case 3:
         difficulty = MODERATE;
         break;
      case 4:
         difficulty = ADVANCED;
         break;
      case 5:
         difficulty = HARD;
         break;
      case 6:
         difficulty = VERY_HARD;
         break;
      case 7:
         difficulty = FIENDISH;
         break;
      case 8:
         difficulty = NIGHTMARE;
         break;
      case 9:
         difficulty = BEYOND_NIGHTMARE;
         break;
      default:
         difficulty = UNKNOWN;
      }

      return difficulty;
   }

   /**
    * Looks the name up through the application context on every call with no caching, unlike
    * GameType.getName.
    */
   public final String getName() {
      return SudokuApplicationBase.getAppContext().getString(this.nameResId);
   }
}
