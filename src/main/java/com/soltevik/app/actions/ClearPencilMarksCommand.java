package com.soltevik.app.actions;

import com.a.a.sudoku.Cell;
import com.a.a.sudoku.SudokuGrid;
import com.soltevik.app.util.SudokuUtils;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.BitSet;

/**
 * Undoable command for clearing the pencil marks from a grid cell.
 *
 */
public final class ClearPencilMarksCommand
    extends GridAction
{
    /** Saved marks. */
    public BitSet savedMarks;

    /** The row cell to clear. */
    public int row;

    /** The column of the cell to clear. */
    public int col;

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
        final Cell cell = grid.getCell(this.row, this.col);
        // The copy is taken before clearing, so undo restores the notes as they were.
        this.savedMarks = (BitSet) cell.notes.clone();
        cell.clearNotes();
    }

    /**
     * Create a new command.
     *
     * @param row row of the cell
     * @param col column of the cell
     */
    public ClearPencilMarksCommand(final int row, final int col)
    {
        this.row = row;
        this.col = col;
    }

    /**
     * @see com.soltevik.app.actions.GridAction#clone()
     *
     */
    @Override
    public ClearPencilMarksCommand clone()
    {
        final ClearPencilMarksCommand clone = new ClearPencilMarksCommand(this.row, this.col);
        // savedMarks is set only by apply, so cloning needs a prior apply.
        clone.savedMarks = (BitSet) this.savedMarks.clone();
        return clone;
    }

    /**
     * @see com.soltevik.app.actions.GridAction#getSequence()
     */
    @Override
    public long getSequence()
    {
        return this.sequence;
    }

    /**
     * @see com.soltevik.app.actions.GridAction#undo(com.a.a.sudoku.SudokuGrid)
     */
    @Override
    public void undo(final SudokuGrid grid)
    {
        final Cell cell = grid.getCell(this.row, this.col);
        // Needs a prior apply to have filled savedMarks.
        cell.setNotes(this.savedMarks);
    }

    /**
     * @see com.soltevik.app.actions.GridAction#writeTo(ObjectOutputStream)
     */
    @Override
    public void writeTo(final ObjectOutputStream dst)
        throws IOException
    {
        writeAction(dst, GridActionType.CLEAR_PENCIL_MARKS);
        // Row goes in the high nibble and column in the low; values 0 to 8 fit in four bits each.
        dst.writeByte((this.row << 4) + this.col);
        SudokuUtils.writeBitSet(dst, this.savedMarks);
    }

    /**
     * row and col stay 0 and savedMarks null until they are assigned.
     */
    public ClearPencilMarksCommand()
    {
    }

}
