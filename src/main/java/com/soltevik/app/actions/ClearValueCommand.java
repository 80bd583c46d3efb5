package com.soltevik.app.actions;

import com.a.a.sudoku.Cell;
import com.a.a.sudoku.SudokuGrid;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Undoable command for clearing the value of a grid cell and computing pencilmark candidates.
 *
 */
public final class ClearValueCommand
    extends GridAction
{

    /**
     * The candidate computation run in apply() when hasCandidates is set.
     */
    public ComputeCandidatesCommand candidateCommand;

    /**
     * The value to restore in undo().
     */
    public byte value;

    /**
     * Whether the value to restore is flagged or not.
     */
    public boolean flagged;

    /**
     * The row cell to clear.
     */
    public int row;

    /**
     * The column cell to clear.
     */
    public int col;

    /**
     * Flag handed on to the candidate computation.
     */
    public boolean fillCandidates;

    /**
     * Flag stored and written with the command.
     */
    public boolean lockedFlag;

    /** Whether a compute candidates should be performed in apply(). */
    public boolean hasCandidates;

    /**
     * Create a new command.
     *
     * @param row row of the cell
     * @param col column of the cell
     * @param fillCandidates flag handed on to the candidate computation
     * @param lockedFlag flag stored with the command
     * @param hasCandidates whether candidates are computed in apply()
     */
    public ClearValueCommand(
        final int row,
        final int col,
        final boolean fillCandidates,
        final boolean lockedFlag,
        final boolean hasCandidates)
    {
        this.row = row;
        this.col = col;
        this.fillCandidates = fillCandidates;
        this.lockedFlag = lockedFlag;
        this.hasCandidates = hasCandidates;
    }

    /**
     * @see com.soltevik.app.actions.GridAction#apply(com.a.a.sudoku.SudokuGrid)
     *
     * @param grid for applying action.
     *
     */
    @Override
    public void apply(final SudokuGrid grid)
    {
        grid.suspend();
        final Cell cell = grid.getCell(this.row, this.col);
        // The cast keeps the low eight bits, enough for any value of a 9x9 grid.
        this.value = (byte) cell.value;
        this.flagged = cell.given;
        cell.clearValue();

        // Candidates are recomputed after the clear, so the now empty cell is skipped when filled
        // cells rule out candidates.
        if (hasCandidates)
        {
            // A fresh command on each apply, so undo restores the marks saved by the latest apply.
            this.candidateCommand = new ComputeCandidatesCommand(this.fillCandidates);
            this.candidateCommand.apply(grid);
        }

        grid.resume(true);
    }

    /**
     * Deep copy; a missing candidate command stays null.
     */
    @Override
    public ClearValueCommand clone()
    {
        final ClearValueCommand command = new ClearValueCommand(this.row, this.col, this.fillCandidates,
                                                                this.lockedFlag, this.hasCandidates);
        command.value = this.value;
        command.flagged = this.flagged;
        command.candidateCommand = (this.candidateCommand == null) ? null : this.candidateCommand.clone();

        return command;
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
     * Undo the command, reset the clearred cell to its value before the clear operation.
     *
     * @see com.soltevik.app.actions.GridAction#undo(com.a.a.sudoku.SudokuGrid)
     */
    @Override
    public void undo(final SudokuGrid grid)
    {
        grid.suspend();
        final Cell cell = grid.getCell(this.row, this.col);
        // The value is restored first, then candidateCommand.undo puts back the marks saved before
        // the recomputation.
        cell.setValue(this.value, this.flagged);

        // candidateCommand is created only by apply, so undo with hasCandidates set needs a prior
        // apply.
        if (this.hasCandidates)
        {
            this.candidateCommand.undo(grid);
        }

        grid.resume(true);
    }

    /**
     * Write a value_clear action.
     */
    @Override
    public void writeTo(final ObjectOutputStream dst)
        throws IOException
    {
        writeAction(dst, GridActionType.CLEAR_VALUE);
        // Row and column are written as two separate bytes here, not packed into one.
        dst.writeByte(this.row);
        dst.writeByte(this.col);
        dst.writeByte(this.value);
        dst.writeBoolean(this.flagged);
        dst.writeBoolean(this.fillCandidates);
        dst.writeBoolean(this.lockedFlag);
        dst.writeBoolean(this.hasCandidates);

        // A presence flag comes before the nested command, since hasCandidates alone does not tell
        // whether apply has created it.
        if (this.candidateCommand != null)
        {
            dst.writeBoolean(true);
            this.candidateCommand.writeTo(dst);
        }
        else
        {
            dst.writeBoolean(false);
        }
    }

    /**
     * Fields stay at their defaults until they are assigned.
     */
    public ClearValueCommand()
    {
    }
}
