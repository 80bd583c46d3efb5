/*
 * Enumerates the puzzle types: seven normal kinds and seven jigsaw kinds that share the same seven
 * variants. Each type has a stored code, a variant number and a string resource. fromCode turns a
 * code back into a type, getName loads the display name once and keeps it, and isColor and
 * isJigsaw classify the type.
 */
package com.a.a.sudoku;

import com.app.resources.StringIds;
import com.onegravity.sudoku.application.SudokuApplicationBase;

public enum GameType {
   /**
    * Normal codes run 1 to 7 and jigsaw codes run 21 to 27. Each jigsaw code is 20 plus its
    * variant, so JIGSAW_X has code 22 and variant 2, the same variant as NORMAL_X.
    */
   NORMAL(1, 1, StringIds.sudoku_type_normal),
   NORMAL_X(2, 2, StringIds.sudoku_type_normal_x),
   NORMAL_HYPER(3, 3, StringIds.sudoku_type_normal_hyper),
   NORMAL_PERCENT(4, 4, StringIds.sudoku_type_normal_percent),
   NORMAL_CENTERDOT(5, 5, StringIds.sudoku_type_normal_centerdot),
   NORMAL_ASTERISK(6, 6, StringIds.sudoku_type_normal_asterisk),
   NORMAL_COLOR(7, 7, StringIds.sudoku_type_normal_color),
   JIGSAW(21, 1, StringIds.sudoku_type_jigsaw),
   JIGSAW_X(22, 2, StringIds.sudoku_type_jigsaw_x),
   JIGSAW_HYPER(23, 3, StringIds.sudoku_type_jigsaw_hyper),
   JIGSAW_PERCENT(24, 4, StringIds.sudoku_type_jigsaw_percent),
   JIGSAW_CENTERDOT(25, 5, StringIds.sudoku_type_jigsaw_centerdot),
   JIGSAW_ASTERISK(26, 6, StringIds.sudoku_type_jigsaw_asterisk),
   JIGSAW_COLOR(27, 7, StringIds.sudoku_type_jigsaw_color);

   /**
    * Filled by the first getName call and returned by later calls.
    */
   public String cachedName;
   public final int code;
   public final int nameResId;
   public final int variant;

   private GameType(int code, int variant, int nameResId) {
      this.code = code;
      this.variant = variant;
      this.nameResId = nameResId;
   }

   /**
    * Accepts codes 1 to 7 and 21 to 27. Any other code, for example 0, 8 or 28, falls back to
    * NORMAL instead of failing, so an unrecognised stored code reads as a normal Sudoku.
    */
   public static GameType fromCode(int code) {
      GameType type;
      switch(code) {
      case 1:
         type = NORMAL;
         break;
      case 2:
         type = NORMAL_X;
         break;
      case 3:
         type = NORMAL_HYPER;
         break;
      case 4:
         type = NORMAL_PERCENT;
         break;
      case 5:
         type = NORMAL_CENTERDOT;
         break;
      case 6:
         type = NORMAL_ASTERISK;
         break;
      case 7:
         type = NORMAL_COLOR;
         break;
      default:
         switch(code) {
         case 21:
            type = JIGSAW;
            break;
         case 22:
            type = JIGSAW_X;
            break;
         case 23:
            type = JIGSAW_HYPER;
            break;
         case 24:
            type = JIGSAW_PERCENT;
            break;
         case 25:
            type = JIGSAW_CENTERDOT;
            break;
         case 26:
            type = JIGSAW_ASTERISK;
            break;
         case 27:
            type = JIGSAW_COLOR;
            break;
         default:
            type = NORMAL;
         }
      }

      return type;
   }

   public final String getName() {
      if(this.cachedName == null) {
         this.cachedName = SudokuApplicationBase.getAppContext().getString(this.nameResId);
      }

      return this.cachedName;
   }

   /**
    * True only for NORMAL_COLOR and JIGSAW_COLOR, the two types with variant 7.
    */
   public final boolean isColor() {
      boolean result;
      if(!this.equals(JIGSAW_COLOR) && !this.equals(NORMAL_COLOR)) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   /**
    * True for the seven JIGSAW constants, which are exactly the types with codes 21 to 27.
    */
   public final boolean isJigsaw() {
      boolean result;
      if(!this.equals(JIGSAW) && !this.equals(JIGSAW_X) && !this.equals(JIGSAW_HYPER) && !this.equals(JIGSAW_PERCENT) && !this.equals(JIGSAW_CENTERDOT) && !this.equals(JIGSAW_ASTERISK) && !this.equals(JIGSAW_COLOR)) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }
}
