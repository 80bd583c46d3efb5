/*
 * Combines a value clear and a pencil-mark clear on one cell into a single undoable step by
 * delegating to the two sub-commands. Both sub-commands must be assigned before apply, clone or
 * writeTo is called. Apply and undo each call the value command and then the marks command inside
 * one grid suspension.
 */
package com.soltevik.app.actions;

import com.a.a.sudoku.SudokuGrid;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Undoable command for clearing the values and notes of a grid cell.
 *
 */
public final class ClearCellCommand
    extends GridAction
{
    /** Clear the value. */
    public ClearValueCommand valueCommand;

    /** Clear the pencil marks. */
    public ClearPencilMarksCommand marksCommand;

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
        grid.suspend();
        valueCommand.apply(grid);
        marksCommand.apply(grid);
        grid.resume(true);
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
     * @see com.soltevik.app.actions.GridAction#clone()
     *
     */
    @Override
    public Object clone()
    {
        final ClearCellCommand clone = new ClearCellCommand();
        clone.valueCommand = this.valueCommand.clone();
        clone.marksCommand = this.marksCommand.clone();
        return clone;
    }

    /**
     * @see com.soltevik.app.actions.GridAction#undo(com.a.a.sudoku.SudokuGrid)
     */
    @Override
    public void undo(final SudokuGrid grid)
    {
        grid.suspend();
        this.valueCommand.undo(grid);
        this.marksCommand.undo(grid);
        grid.resume(true);
    }

    /**
     * @see com.soltevik.app.actions.GridAction#writeTo(ObjectOutputStream)
     */
    @Override
    public void writeTo(final ObjectOutputStream dst)
        throws IOException
    {
        writeAction(dst, GridActionType.CLEAR_CELL);
        // Each sub-command writes its own full record after the CLEAR_CELL tag, including its own
        // action tag, so a reader must parse the two nested records in this order.
        this.valueCommand.writeTo(dst);
        this.marksCommand.writeTo(dst);
    }

}
