package com.soltevik.app.actions;

import com.a.a.sudoku.Cell;
import com.a.a.sudoku.SudokuGrid;
import com.soltevik.app.util.SudokuUtils;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.BitSet;

/**
 * Undoable command for modifying a grid cell. It runs either a mark command or a value-clear command, and then either
 * replaces the cell's pencilmarks with a new set or clears them.
 *
 */
public final class ModifyCellCommand
    extends GridAction
{
    /** Clear the value. */
    public ClearValueCommand valueCommand;

    /** Mark step, used when usesMarkCommand is set. */
    public MarkCommand markCommand;

    /** Clear the pencil marks. */
    public ClearPencilMarksCommand clearCommand;

    /** New pencilmarks. */
    public BitSet newMarks;

    /** Old pencilmarks. */
    public BitSet oldMarks;

    /** Cell position. */
    public int row, col;

    /** Whether the mark command is run instead of the value command. */
    public boolean usesMarkCommand;

    /** Whether new pencilmarks are set instead of clearing them. */
    public boolean setsMarks;

    /**
     * Create a new undoable command.
     *
     * @param a_row row of the cell
     * @param a_col column of the cell
     * @param usesMarkCommand whether the mark command is used
     * @param setsMarks whether new pencilmarks are set
     */
    public ModifyCellCommand(
        final int a_row,
        final int a_col,
        final boolean usesMarkCommand,
        final boolean setsMarks)
    {
        this.row = a_row;
        this.col = a_col;
        this.usesMarkCommand = usesMarkCommand;
        this.setsMarks = setsMarks;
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
        // Exactly one of markCommand and valueCommand is used, chosen by usesMarkCommand, and that
        // one must be set beforehand.
        if (this.usesMarkCommand)
        {
            this.markCommand.apply(grid);
        }
        else
        {
            this.valueCommand.apply(grid);
        }

        // setsMarks chooses between replacing the notes with newMarks and clearing them through
        // clearCommand.
        if (this.setsMarks)
        {
            final Cell cell = grid.getCell(row, col);
            // Copied before the replacement so undo gets back the exact previous notes.
            this.oldMarks = (BitSet) cell.notes.clone();
            cell.setNotes(this.newMarks);
        }
        else
        {
            this.clearCommand.apply(grid);
        }

    }

    @Override
    public Object clone()
    {
        // Only the sub-commands and mark sets of the chosen branches are copied; the rest stay
        // null. In the setsMarks branch oldMarks must already be set, so cloning needs a prior
        // apply.
        final ModifyCellCommand clone = new ModifyCellCommand(this.row, this.col,
                                                              this.usesMarkCommand,
                                                              this.setsMarks);

        if (this.usesMarkCommand)
        {
            clone.markCommand = this.markCommand.clone();
        }
        else
        {
            clone.valueCommand = this.valueCommand.clone();
        }

        if (this.setsMarks)
        {
            clone.oldMarks = (BitSet) this.oldMarks.clone();
            clone.newMarks = (BitSet) this.newMarks.clone();
        }
        else
        {
            clone.clearCommand = this.clearCommand.clone();
        }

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
        // Undo runs the two steps in the reverse order of apply.
        if (this.setsMarks)
        {
            final Cell cell = grid.getCell(row, col);
            cell.setNotes(this.oldMarks);
        }
        else
        {
            this.clearCommand.undo(grid);
        }

        if (this.usesMarkCommand)
        {
            this.markCommand.undo(grid);
        }
        else
        {
            this.valueCommand.undo(grid);
        }
    }

    /**
     * @see com.soltevik.app.actions.GridAction#writeTo(ObjectOutputStream)
     */
    @Override
    public void writeTo(final ObjectOutputStream dst)
        throws IOException
    {
        writeAction(dst, GridActionType.MODIFY_CELL);
        // The two flags come first so a reader knows which nested forms follow.
        dst.writeBoolean(this.usesMarkCommand);
        dst.writeBoolean(this.setsMarks);

        if (this.usesMarkCommand)
        {
            this.markCommand.writeTo(dst);
        }
        else
        {
            this.valueCommand.writeTo(dst);
        }

        if (this.setsMarks)
        {
            // The position is written only in this branch, since clearCommand writes its own.
            dst.writeByte((this.row << 4) + this.col);
            SudokuUtils.writeBitSet(dst, this.oldMarks);
            SudokuUtils.writeBitSet(dst, this.newMarks);
        }
        else
        {
            this.clearCommand.writeTo(dst);
        }
    }

    /**
     * All fields stay at their defaults until they are assigned.
     */
    public ModifyCellCommand()
    {
    }

}
