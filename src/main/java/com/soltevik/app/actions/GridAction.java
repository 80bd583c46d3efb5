/*
 * Base for undoable Sudoku grid actions, and the binary stream format they are stored in. Every
 * stored action starts with a 4-byte header written by writeAction. readAction decodes that header
 * into a GridActionType, then builds the matching command by reading that type's fields in a fixed
 * order. Some types nest complete child actions, and each child is read by calling readAction
 * again, so a stream is a tree of headers and payloads. The field order in each case is the
 * format: writers and readers must agree field for field.
 */
package com.soltevik.app.actions;

import com.soltevik.app.util.SudokuUtils;
import com.app.game.commands.ClearColorCommand;
import com.app.game.commands.SetColorCommand;
import com.a.a.sudoku.CellColor;
import com.a.a.sudoku.SudokuGrid;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public abstract class GridAction {
  /**
   * Reads one complete action, including any nested child actions, and leaves the stream just past
   * its last byte.
   */
  public static GridAction readAction(ObjectInputStream input) throws IOException {
    int versionCode = input.readInt();
    // The upper 16 bits hold the type code and the lower 16 bits are not checked. For example, the
    // header 0x00080001 gives code 8, which is CLEAR_CELL.
    short code = (short)(versionCode >>> 16);
    GridActionType type = null;
    switch (code) {
      case 1:
        { type = GridActionType.SET_VALUE; break; }
      case 2:
        { type = GridActionType.CLEAR_VALUE; break; }
      case 3:
        { type = GridActionType.TOGGLE_PENCIL_MARK; break; }
      case 4:
        { type = GridActionType.CLEAR_PENCIL_MARKS; break; }
      case 5:
        { type = GridActionType.CLEAR_ALL_PENCIL_MARKS; break; }
      case 6:
        { type = GridActionType.COMPUTE_CANDIDATES; break; }
      case 7:
        { type = GridActionType.APPLY_HINT; break; }
      case 8:
        { type = GridActionType.CLEAR_CELL; break; }
      case 9:
        { type = GridActionType.SET_CELL_COLOR; break; }
      case 10:
        { type = GridActionType.SET_PENCILMARK_COLOR; break; }
      case 11:
        { type = GridActionType.CLEAR_COLORS; break; }
      case 12:
        { type = GridActionType.CLEAR_CELL_COLORS; break; }
      case 13:
        { type = GridActionType.MODIFY_CELL; break; }
      case 14:
        { type = GridActionType.MODIFY_PENCILMARK_COLORS; break; }
    }
    switch (type) {
      case SET_VALUE:
        {
          MarkCommand action = new MarkCommand();
          action.updateRow = false;
          action.updateColumn = false;
          action.updateBox = false;
          // From here the fields are read in stream order: row, column, value, the overwrite flag,
          // the previous value, then three update flags, the optional nested action, the previous
          // marks as a short, and finally a bitset.
          action.row = input.readByte();
          action.column = input.readByte();
          action.value = input.readByte();
          action.overwritten = input.readBoolean();
          action.previousValue = input.readByte();
          action.marksCleared = input.readBoolean();
          action.updateRow = input.readBoolean();
          action.updateColumn = input.readBoolean();
          action.updateBox = input.readBoolean();
          // A true flag is followed by a whole nested action with its own header. The cast
          // requires that action to be COMPUTE_CANDIDATES, and any other type throws
          // ClassCastException.
          action.candidateUpdate = input.readBoolean() ? (ComputeCandidatesCommand) readAction(input) : null;
          action.previousMarks = input.readShort();
          action.previousValues = SudokuUtils.readBits(input);
          return action;
        }
      case CLEAR_VALUE:
        {
          ClearValueCommand action = new ClearValueCommand();
          action.row = input.readByte();
          action.col = input.readByte();
          action.value = input.readByte();
          action.flagged = input.readBoolean();
          action.fillCandidates = input.readBoolean();
          action.lockedFlag = input.readBoolean();
          action.hasCandidates = input.readBoolean();
          action.candidateCommand = input.readBoolean() ? (ComputeCandidatesCommand) readAction(input) : null;
          return action;
        }
      case TOGGLE_PENCIL_MARK:
        {
          CellMarkCommand action = new CellMarkCommand(1);
          // High nibble holds the row, low nibble the column.
          byte cell = input.readByte();
          // The byte is sign-extended to an int, but masking with 0xf0 drops the extra bits. For
          // example, byte 0x85 (-123) gives row 8 and column 5.
          action.row = (cell & 0xf0) >>> 4;
          action.col = cell & 0xf;
          // Here the index is a single byte, while CLEAR_CELL_COLORS stores it as a short, even
          // though both types build CellMarkCommand.
          action.index = input.readByte();
          action.marks = SudokuUtils.readBits(input);
          return action;
        }
      case CLEAR_PENCIL_MARKS:
        {
          ClearPencilMarksCommand action = new ClearPencilMarksCommand();
          byte cell = input.readByte();
          action.row = (cell & 0xf0) >>> 4;
          action.col = cell & 0xf;
          action.savedMarks = SudokuUtils.readBits(input);
          return action;
        }
      case CLEAR_ALL_PENCIL_MARKS:
        {
          // CLEAR_ALL_PENCIL_MARKS and CLEAR_COLORS share this layout of a short size followed by
          // a bitset; only the second constructor argument, 0 here and 1 there, differs.
          ClearCommand action = new ClearCommand(false, 0);
          action.size = input.readShort();
          action.bits = SudokuUtils.readBits(input);
          return action;
        }
      case COMPUTE_CANDIDATES:
        {
          ComputeCandidatesCommand action = new ComputeCandidatesCommand();
          action.size = input.readShort();
          action.marks = SudokuUtils.readBits(input);
          return action;
        }
      case APPLY_HINT:
        {
          ApplyHintCommand action = new ApplyHintCommand();
          // The four blocks alternate value, pencil-mark, value, pencil-mark, so they must be read
          // in exactly this order.
          action.values = ApplyHintCommand.readValues(input);
          action.oldMarks = ApplyHintCommand.readPencilMarks(input);
          action.oldValues = ApplyHintCommand.readValues(input);
          action.markChanges = ApplyHintCommand.readPencilMarks(input);
          return action;
        }
      case CLEAR_CELL:
        {
          ClearCellCommand action = new ClearCellCommand();
          // Two complete child actions follow, the CLEAR_VALUE first and then the
          // CLEAR_PENCIL_MARKS, each with its own header.
          action.valueCommand = (ClearValueCommand) readAction(input);
          action.marksCommand = (ClearPencilMarksCommand) readAction(input);
          return action;
        }
      case SET_CELL_COLOR:
        {
          ClearColorCommand action = new ClearColorCommand();
          action.previousColor = action.color = CellColor.NOCOLOR;
          byte cell = input.readByte();
          action.row = (cell & 0xf0) >>> 4;
          action.column = cell & 0xf;
          action.color = CellColor.fromCode(input.readByte());
          action.previousColor = CellColor.fromCode(input.readByte());
          return action;
        }
      case SET_PENCILMARK_COLOR:
        {
          SetColorCommand action = new SetColorCommand();
          action.previousColor = action.color = CellColor.NOCOLOR;
          byte cell = input.readByte();
          action.row = (cell & 0xf0) >>> 4;
          action.column = cell & 0xf;
          action.mark = input.readByte();
          action.color = CellColor.fromCode(input.readByte());
          action.previousColor = CellColor.fromCode(input.readByte());
          return action;
        }
      case CLEAR_COLORS:
        {
          ClearCommand action = new ClearCommand(false, 1);
          action.size = input.readShort();
          action.bits = SudokuUtils.readBits(input);
          return action;
        }
      case CLEAR_CELL_COLORS:
        {
          CellMarkCommand action = new CellMarkCommand(0);
          byte cell = input.readByte();
          action.row = (cell & 0xf0) >>> 4;
          action.col = cell & 0xf;
          // The index is a short here, two bytes, where TOGGLE_PENCIL_MARK reads a single byte.
          action.index = input.readShort();
          action.marks = SudokuUtils.readBits(input);
          return action;
        }
      case MODIFY_CELL:
        {
          ModifyCellCommand action = new ModifyCellCommand();
          // Both flags come before any nested data. The first chooses whether a SET_VALUE or a
          // CLEAR_VALUE child follows. The second chooses between inline cell, old-mark and
          // new-mark data and a nested CLEAR_PENCIL_MARKS child.
          boolean usesMarkCommand = action.usesMarkCommand = input.readBoolean();
          boolean setsMarks = action.setsMarks = input.readBoolean();
          if (usesMarkCommand) {
            action.markCommand = (MarkCommand) readAction(input);
          } else {
            action.valueCommand = (ClearValueCommand) readAction(input);
          }
          if (setsMarks) {
            byte cell = input.readByte();
            action.row = (cell & 0xf0) >>> 4;
            action.col = cell & 0xf;
            action.oldMarks = SudokuUtils.readBits(input);
            action.newMarks = SudokuUtils.readBits(input);
          } else {
            action.clearCommand = (ClearPencilMarksCommand) readAction(input);
          }
          return action;
        }
      case MODIFY_PENCILMARK_COLORS:
        {
          ModifyPencilMarkColorsCommand action = new ModifyPencilMarkColorsCommand();
          byte cell = input.readByte();
          action.row = (cell & 0xf0) >>> 4;
          action.col = cell & 0xf;
          // The count and bitset pairs alternate: color count, color bits, mark count, mark bits.
          action.colorCount = input.readShort();
          action.colorBits = SudokuUtils.readBits(input);
          action.markCount = input.readShort();
          action.markBits = SudokuUtils.readBits(input);
          return action;
        }
      default:
        return null;
    }
  }

  public abstract void apply(SudokuGrid grid);
  
  /** The sequence number of this command, drawn once when it is created. */
  protected final long sequence = (long) Math.floor(Math.random() * Long.MAX_VALUE);

  public abstract long getSequence();
  
  public abstract void undo(SudokuGrid grid);
  
  /**
   * The output must match the layout readAction expects for this type, beginning with the header
   * from writeAction.
   */
  public abstract void writeTo(ObjectOutputStream out) throws IOException;
  
  /**
   * Packs the type code into the upper 16 bits and version 1 into the lower bits. For CLEAR_CELL,
   * code 8 gives 8 << 16 = 524288, plus 1, which is 524289 (0x00080001).
   */
  public static void writeAction(ObjectOutputStream out, GridActionType type) throws IOException {   
    short code = type.code;
    int versionCode = 1;
    out.writeInt((code << 16) + versionCode);
  }
}
