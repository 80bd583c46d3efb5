package com.a.a.sudoku;

/**
 * Colour of a cell or of one of its pencil marks. The ordinal is the stored code; COLOR1 to COLOR5
 * are the five user colours.
 */
public enum CellColor {
   NOCOLOR,
   COLOR1,
   COLOR2,
   COLOR3,
   COLOR4,
   COLOR5;

   /** The colour stored under code (its ordinal); an unknown code gives NOCOLOR. */
   public static CellColor fromCode(int code) {
      CellColor[] colors = values();
      return code > 0 && code < colors.length ? colors[code] : NOCOLOR;
   }
}
