package com.soltevik.app.actions;

import com.a.a.sudoku.Cell;
import com.a.a.sudoku.SudokuGrid;
import com.soltevik.app.util.SudokuUtils;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.BitSet;

/**
 * Undoable command for setting the value of a grid cell. The cell's pencil marks are cleared, the
 * value is optionally erased from the marks of the cell's peers and the candidates recomputed.
 *
 */
public final class MarkCommand
    extends GridAction
{
    /** The cell, passed like the other commands: getCell(row, column). */
    public int row, column;

    /** The value to set. */
    public int value;

    /** Whether the value is set as a given. */
    public boolean overwritten;

    /** The value the cell held before apply. */
    public int previousValue;

    /** Whether that value was a given. */
    public boolean marksCleared;

    /** Flag handed on to the candidate elimination. */
    public boolean updateRow;

    /** Whether the value is erased from the pencil marks of the cell's peers. */
    public boolean updateColumn;

    /** Whether all candidates are recomputed after the value is set. */
    public boolean updateBox;

    /** The candidate computation run by apply when updateBox is set. */
    public ComputeCandidatesCommand candidateUpdate;

    /** Number of bits in previousValues. */
    public int previousMarks;

    /** The pencil marks before apply: the cell's, then its peers' when updateColumn is set. */
    public BitSet previousValues;

    /**
     * Create a new command.
     *
     * @param row first coordinate of the cell
     * @param column second coordinate of the cell
     * @param value the value to set
     * @param given whether the value is a given
     * @param keepExisting flag handed on to the candidate elimination
     * @param autoErase whether the value is erased from the peers' pencil marks
     * @param autoSet whether all candidates are recomputed
     */
    public MarkCommand(final int row, final int column, final int value, final boolean given,
                       final boolean keepExisting, final boolean autoErase, final boolean autoSet)
    {
        this.row = row;
        this.column = column;
        this.value = value;
        this.overwritten = given;
        this.updateRow = keepExisting;
        this.updateColumn = autoErase;
        this.updateBox = autoSet;
    }

    /**
     * Fields stay at their defaults until they are assigned.
     */
    public MarkCommand()
    {
    }

    @Override
    public void apply(final SudokuGrid grid)
    {
        grid.suspend();
        final Cell cell = grid.getCell(this.row, this.column);
        this.previousValue = cell.value;
        this.marksCleared = cell.given;
        this.previousValues = new BitSet();
        this.previousMarks = SudokuUtils.packBits(cell.notes, this.previousValues, 0);
        if (this.updateColumn)
        {
            for (final int i : grid.peers[this.column * 9 + this.row])
            {
                this.previousMarks = SudokuUtils.packBits(grid.getCell(i % 9, i / 9).notes, this.previousValues,
                                                          this.previousMarks);
            }
        }

        cell.setValue(this.value, this.overwritten);
        cell.clearNotes();
        if (this.updateColumn)
        {
            SudokuUtils.removeCandidates(grid, this.row, this.column, this.value, this.updateRow);
        }

        // A fresh command on each apply, so undo restores the marks saved by the latest apply.
        if (this.updateBox)
        {
            this.candidateUpdate = new ComputeCandidatesCommand(this.updateRow);
            this.candidateUpdate.apply(grid);
        }

        grid.resume(true);
    }

    @Override
    public MarkCommand clone()
    {
        final MarkCommand command = new MarkCommand(this.row, this.column, this.value, this.overwritten,
                                                    this.updateRow, this.updateColumn, this.updateBox);
        command.previousValue = this.previousValue;
        command.marksCleared = this.marksCleared;
        command.previousMarks = this.previousMarks;
        command.previousValues = (this.previousValues == null) ? null : (BitSet) this.previousValues.clone();
        command.candidateUpdate = (this.candidateUpdate == null) ? null : this.candidateUpdate.clone();
        return command;
    }

    @Override
    public long getSequence()
    {
        return this.sequence;
    }

    /**
     * Undo in reverse order: the candidates first, then the saved pencil marks and the value.
     */
    @Override
    public void undo(final SudokuGrid grid)
    {
        grid.suspend();
        if (this.updateBox)
        {
            this.candidateUpdate.undo(grid);
        }

        final Cell cell = grid.getCell(this.row, this.column);
        final BitSet notes = new BitSet(10);
        int offset = SudokuUtils.unpackBits(notes, this.previousValues, 0);
        if (this.updateColumn)
        {
            for (final int i : grid.peers[this.column * 9 + this.row])
            {
                final Cell peer = grid.getCell(i % 9, i / 9);
                synchronized (peer)
                {
                    offset = SudokuUtils.unpackBits(peer.notes, this.previousValues, offset);
                    peer.notifyListeners();
                }
            }
        }

        if (this.previousValue == 0)
        {
            cell.clearValue();
        }
        else
        {
            cell.setValue(this.previousValue, this.marksCleared);
        }
        cell.setNotes(notes);
        grid.resume(true);
    }

    /**
     * Write a set_value action in the order GridAction.readAction reads it.
     */
    @Override
    public void writeTo(final ObjectOutputStream dst)
        throws IOException
    {
        writeAction(dst, GridActionType.SET_VALUE);
        dst.writeByte(this.row);
        dst.writeByte(this.column);
        dst.writeByte(this.value);
        dst.writeBoolean(this.overwritten);
        dst.writeByte(this.previousValue);
        dst.writeBoolean(this.marksCleared);
        dst.writeBoolean(this.updateRow);
        dst.writeBoolean(this.updateColumn);
        dst.writeBoolean(this.updateBox);
        dst.writeBoolean(this.candidateUpdate != null);
        if (this.candidateUpdate != null)
        {
            this.candidateUpdate.writeTo(dst);
        }
        dst.writeShort(this.previousMarks);
        SudokuUtils.writeBits(dst, this.previousValues, this.previousMarks);
    }
}
