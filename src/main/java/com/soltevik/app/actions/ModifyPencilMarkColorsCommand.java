package com.soltevik.app.actions;

import com.a.a.sudoku.Cell;
import com.a.a.sudoku.SudokuGrid;
import com.soltevik.app.util.SudokuUtils;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.BitSet;

/**
 * Undoable command that saves the pencilmark colors of a grid cell and replaces them with a given set.
 *
 */
public final class ModifyPencilMarkColorsCommand
    extends GridAction
{
    /** Color bitfields. */
    public BitSet colorBits, markBits;

    /** Number of legal bits of color bitset. */
    public int colorCount;

    /** Number of legal bits of mark bitset. */
    public int markCount;

    /** Affected row. */
    public int row;

    /** Affected column. */
    public int col;

    /**
     * @see com.soltevik.app.actions.GridAction#apply(com.a.a.sudoku.SudokuGrid)
     *
     * @param grid for applying action.
     *
     */
    @Override
    public void apply(final SudokuGrid grid)
    {
        // Neither constructor allocates colorBits or markBits, so both have to be set before
        // apply.
        grid.suspend();
        this.colorBits.clear();
        this.colorCount = 0;

        final Cell cell = grid.getCell(this.row, this.col);
        // The current colors are saved before markBits overwrites them.
        this.colorCount = SudokuUtils.packColors(
            cell,
            this.colorBits,
            this.colorCount);
        // markBits is read from offset 0; markCount is used only when writing.
        SudokuUtils.unpackColors(
            cell,
            this.markBits,
            0);

        grid.resume(true);
        grid.notifyListeners();
    }

    /**
     * Create a new command.
     *
     * @param row row of the cell
     * @param col column of the cell
     */
    public ModifyPencilMarkColorsCommand(final int row, final int col)
    {
        this.row = row;
        this.col = col;
    }

    /**
     * @see com.soltevik.app.actions.GridAction#clone()
     *
     */
    @Override
    public Object clone()
    {
        final ModifyPencilMarkColorsCommand clone =
            new ModifyPencilMarkColorsCommand(this.row, this.col);
        clone.colorCount = this.colorCount;
        clone.colorBits = (BitSet) this.colorBits.clone();
        clone.markCount = this.markCount;
        clone.markBits = (BitSet) this.markBits.clone();
        return clone;
    }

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
        grid.suspend();
        // Restores the colors saved by the latest apply.
        SudokuUtils.unpackColors(
            grid.getCell(row, col),
            this.colorBits,
            0);
        grid.resume(true);
        grid.notifyListeners();
    }

    @Override
    public void writeTo(final ObjectOutputStream dst)
        throws IOException
    {
        writeAction(dst, GridActionType.MODIFY_PENCILMARK_COLORS);
        // Row goes in the high nibble and column in the low.
        dst.writeByte((this.row << 4) + this.col);
        // Each bit count is written as a short before its bits.
        dst.writeShort(this.colorCount);
        SudokuUtils.writeBits(dst, this.colorBits, this.colorCount);
        dst.writeShort(this.markCount);
        SudokuUtils.writeBits(dst, this.markBits, this.markCount);
    }

    /**
     * The bit sets stay null until they are assigned.
     */
    public ModifyPencilMarkColorsCommand()
    {
    }

}
