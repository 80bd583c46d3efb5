/*
 * Holds one undoable edit of a single cell, chosen by mode. CLEAR_CELL_COLOR packs the cell's
 * colors into marks and then removes them; every other mode saves a copy of the cell's notes and
 * flips one digit. Undo puts the saved state back, either by unpacking the colors or by restoring
 * the note copy. writeTo records a mode tag, the cell position and the saved bits. The index and
 * marks fields change meaning with the mode, so apply must run before undo or writeTo has anything
 * to restore.
 */
package com.soltevik.app.actions;

import com.a.a.sudoku.Cell;
import com.a.a.sudoku.CellColor;
import com.a.a.sudoku.SudokuGrid;
import com.soltevik.app.util.SudokuUtils;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.BitSet;

/**
 * Undoable command for toggling one pencil mark of a grid cell, or clearing the cell's color marks.
 *
 */
public final class CellMarkCommand
    extends GridAction
{
    static final int CLEAR_CELL_COLOR = 0;
    static final int TOGGLE_CELL_PENCIL_MARK = 1;

    /**
     * Fixed at construction; any value other than CLEAR_CELL_COLOR takes the toggle path in every
     * switch below.
     */
    public final int mode;
    public int row;
    public int col;
    /**
     * In toggle mode this is the digit to flip. In clear-color mode apply overwrites it with the
     * number of bits packColors wrote into marks, and writeTo then uses it as the bit count.
     */
    public int index;
    /**
     * Saved state: the packed colors in clear-color mode, or a copy of the notes taken before the
     * flip in toggle mode. The single-argument constructor leaves it null.
     */
    public BitSet marks;

    /**
     * @see com.soltevik.app.actions.GridAction#apply(com.a.a.sudoku.SudokuGrid)
     *
     * @param grid for applying action.
     *
     */
    @Override
    public void apply(
        final SudokuGrid grid)
    {
        switch (mode)
        {
            /** Un-color this cell. */
            case CLEAR_CELL_COLOR:
                grid.suspend();
                // Reset first so the packed bits start at offset 0, the same offset undo unpacks
                // from.
                marks.clear();
                this.index = 0;

                final Cell cell = grid.getCell(row, col);
                this.index = SudokuUtils.packColors(cell, marks, this.index);

                cell.suspend();
                cell.setColor(CellColor.NOCOLOR);
                cell.colors = null;
                cell.notifyListeners();
                cell.resume(true);

                grid.resume(true);

                grid.notifyListeners();
                break;

            /**
             * Toggle the pencilmark at the given index and row/col, if the index is between 1 and 9.
             */
            case TOGGLE_CELL_PENCIL_MARK:
            default:
                final Cell cell2 = grid.getCell(row, col);
                // The copy is taken before the flip, so undo restores the notes exactly even when
                // the index is out of range and nothing changed.
                this.marks = (BitSet) cell2.notes.clone();

                final int myIndex = this.index;

                synchronized (cell2)
                {
                    // Only digits 1 to 9 are flipped; for example, index 0 or 10 leaves the notes
                    // as they were.
                    if ((myIndex >= 1) && (myIndex <= 9))
                    {
                        cell2.notes.flip(myIndex);
                        cell2.notifyListeners();
                    }
                }

                break;
        }

    }

    /**
     * Create a command of the given mode without further state.
     */
    public CellMarkCommand(final int mode)
    {
        this.mode = mode;
    }

    /**
     * Create a new cell_color_remove command.
     */
    public CellMarkCommand(final int row, final int col)
    {
        this.mode = CLEAR_CELL_COLOR;
        this.row = row;
        this.col = col;
        this.index = 0;
        this.marks = new BitSet();
    }

    /**
     * Create a new pencilmark toggle function.
     */
    public CellMarkCommand(final int row, final int col, final int index)
    {
        this.mode = TOGGLE_CELL_PENCIL_MARK;
        this.row = row;
        this.col = col;
        this.index = index;
    }

    /**
     * @see com.soltevik.app.actions.GridAction#getSequence()
     */
    @Override
    public long getSequence()
    {
        switch (mode)
        {
            case CLEAR_CELL_COLOR:
            case TOGGLE_CELL_PENCIL_MARK:
            default:
                return this.sequence;
        }
    }

    /**
     * @see com.soltevik.app.actions.GridAction#clone()
     *
     */
    @Override
    public Object clone()
    {
        switch (mode)
        {
            case CLEAR_CELL_COLOR:
                final CellMarkCommand cmd0 =
                    new CellMarkCommand(this.row, this.col);
                cmd0.index = this.index;
                cmd0.marks = (BitSet) this.marks.clone();
                return cmd0;

            case TOGGLE_CELL_PENCIL_MARK:
            default:
                final int index = this.index;
                final CellMarkCommand cmd1 =
                    new CellMarkCommand(this.row, this.col, index);
                cmd1.marks = (this.marks == null) ? null : (BitSet) this.marks.clone();
                return cmd1;
        }
    }

    /**
     * @see com.soltevik.app.actions.GridAction#undo(com.a.a.sudoku.SudokuGrid)
     */
    @Override
    public void undo(final SudokuGrid grid)
    {
        switch (mode)
        {
            case CLEAR_CELL_COLOR:
                grid.suspend();
                SudokuUtils.unpackColors(
                    grid.getCell(row, col),
                    marks,
                    0);
                grid.resume(true);
                grid.notifyListeners();
                break;

            case TOGGLE_CELL_PENCIL_MARK:
            default:
                grid.getCell(row, col).setNotes(marks);
                break;
        }
    }

    /**
     * @see com.soltevik.app.actions.GridAction#writeTo(ObjectOutputStream)
     */
    @Override
    public void writeTo(final ObjectOutputStream dst)
        throws IOException
    {
        switch (mode)
        {
            case CLEAR_CELL_COLOR:
                writeAction(dst, GridActionType.CLEAR_CELL_COLORS);
                // Row and column share one byte, four bits each: row 3, column 5 gives 0x35, which
                // holds as long as both are below 16.
                dst.writeByte((row << 4) + col);
                dst.writeShort(this.index);
                SudokuUtils.writeBits(dst, this.marks, this.index);
                break;

            case TOGGLE_CELL_PENCIL_MARK:
            default:
                writeAction(dst, GridActionType.TOGGLE_PENCIL_MARK);
                dst.writeByte((row << 4) + col);
                dst.writeByte(this.index);
                // The note copy is written as a fixed 10 bits, positions 0 to 9, which covers
                // digits 1 to 9 in toggle mode.
                SudokuUtils.writeBits(dst, this.marks, 10);
                break;
        }
    }
}
