/*
 * Type codes for grid actions. Each code becomes the upper half of a stored header, and readAction
 * maps codes 1 to 14 back to these constants, so the numbers must not change.
 */
package com.soltevik.app.actions;

public enum GridActionType {
  SET_VALUE(1),
  CLEAR_VALUE(2),
  TOGGLE_PENCIL_MARK(3),
  CLEAR_PENCIL_MARKS(4),
  CLEAR_ALL_PENCIL_MARKS(5),
  COMPUTE_CANDIDATES(6),
  APPLY_HINT(7),
  CLEAR_CELL(8),
  SET_CELL_COLOR(9),
  SET_PENCILMARK_COLOR(10),
  CLEAR_COLORS(11),
  CLEAR_CELL_COLORS(12),
  MODIFY_CELL(13),
  MODIFY_PENCILMARK_COLORS(14);
  
  public final short code;
  
  private GridActionType(int code) {
    // Narrowing to short is lossless because every code is between 1 and 14.
    this.code = (short)code;
  }
}
