/*
 * Saves and wipes either the pencil marks or the colors of all 81 cells as one undoable step, with
 * the mode fixed at construction choosing which. Apply walks the grid with y outer and x inner,
 * appending each cell's packed state to bits and advancing size as a running bit offset. Undo
 * walks the cells in the same order and unpacks from offset 0, so the two loops must keep the same
 * order. writeTo stores the mode tag, the bit count and the packed bits.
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
 * Clears either the pencil marks or the colors of all cells in the grid.
 *
 */
public final class ClearCommand
    extends GridAction
{

    public static final int CLEAR_ALL_PENCIL_MARKS = 0;
    public static final int CLEAR_ALL_COLORS = 1;

    public final int mode;
    /**
     * Number of valid bits in bits after apply; it is also the offset where the next cell's packed
     * state would start.
     */
    public int size;
    public BitSet bits;

    /**
     * Create a new command.
     *
     * @param mode which marks to clear
     */
    public ClearCommand(final int mode)
    {
        // Both modes start with an empty bit set and a count of zero; any mode other than
        // CLEAR_ALL_PENCIL_MARKS behaves as CLEAR_ALL_COLORS.
        this.mode = mode;

        switch (mode)
        {
            case CLEAR_ALL_PENCIL_MARKS:
                this.size = 0;
                this.bits = new BitSet();
                break;

            case CLEAR_ALL_COLORS:
            default:
                this.size = 0;
                this.bits = new BitSet();
                break;
        }

    }

    /**
     * Create a command without allocating its saved bits.
     *
     * @param unallocated only distinguishes this constructor
     * @param mode which marks to clear
     */
    public ClearCommand(final boolean unallocated, final int mode)
    {
        // Here size stays 0 and bits stays null; apply, clone, undo and writeTo all dereference
        // bits, so it has to be assigned before any of them.
        this.mode = mode;
    }

    /**
     * @see com.soltevik.app.actions.GridAction#apply(com.a.a.sudoku.SudokuGrid)
     */
    @Override
    public void apply(final SudokuGrid grid)
    {
        switch (mode)
        {
            /*
             * Save and clear the pencil marks of every cell.
             */
            case CLEAR_ALL_PENCIL_MARKS:
                grid.suspend();
                // Clearing the bits and resetting the count lets the command be applied again
                // without leftover bits from an earlier run.
                this.bits.clear();
                this.size = 0;

                for (int y = 0; y < 9; ++y)
                {
                    for (int x = 0; x < 9; ++x)
                    {
                        final Cell cell = grid.getCell(x, y);
                        // packBits returns the offset just past this cell's notes, so after the
                        // loop size is the total bit count written.
                        this.size = SudokuUtils.packBits(cell.notes, bits, this.size);
                        cell.clearNotes();
                    }
                }

                grid.resume(true);
                break;

            /*
             * Save and clear the colors of every cell, then notify the grid's listeners.
             */
            case CLEAR_ALL_COLORS:
            default:
                grid.suspend();
                this.bits.clear();
                this.size = 0;

                for (int y = 0; y < 9; ++y)
                {
                    for (int x = 0; x < 9; ++x)
                    {
                        final Cell cell = grid.getCell(x, y);
                        // The colors are packed before the cell's color and color list are reset,
                        // so the saved state is the one from before the clear.
                        this.size = SudokuUtils.packColors(cell, bits, this.size);
                        cell.suspend();
                        cell.setColor(CellColor.NOCOLOR);
                        cell.colors = null;
                        cell.notifyListeners();
                        cell.resume(true);
                    }
                }

                grid.resume(true);
                // Only the color mode notifies the grid's listeners after resuming; the
                // pencil-mark mode does not.
                grid.notifyListeners();
                break;
        }
    }

    /**
     * @see com.soltevik.app.actions.GridAction#getSequence()
     */
    @Override
    public long getSequence()
    {
        switch (mode)
        {
            case CLEAR_ALL_PENCIL_MARKS:
            case CLEAR_ALL_COLORS:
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
            case CLEAR_ALL_PENCIL_MARKS:
                final ClearCommand clear1 = new ClearCommand(CLEAR_ALL_PENCIL_MARKS);
                clear1.size = this.size;
                clear1.bits = (BitSet) this.bits.clone();
                return clear1;

            case CLEAR_ALL_COLORS:
            default:
                // A clone of any mode other than CLEAR_ALL_PENCIL_MARKS is built as
                // CLEAR_ALL_COLORS.
                final ClearCommand clear2 = new ClearCommand(CLEAR_ALL_COLORS);
                clear2.size = this.size;
                clear2.bits = (BitSet) this.bits.clone();
                return clear2;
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
            case CLEAR_ALL_PENCIL_MARKS:
                grid.suspend();
                int offset = 0;

                for (int y = 0; y < 9; ++y)
                {
                    for (int x = 0; x < 9; ++x)
                    {
                        // unpackBits returns the offset just after the bits it read, so each cell
                        // picks up where the previous one ended.
                        offset = SudokuUtils.unpackBits(grid.getCell(x, y).notes, bits, offset);
                    }
                }

                grid.resume(true);
                break;

            case CLEAR_ALL_COLORS:
            default:
                grid.suspend();
                int offset1 = 0;

                for (int y = 0; y < 9; ++y)
                {
                    for (int x = 0; x < 9; ++x)
                    {
                        final Cell cell = grid.getCell(x, y);
                        offset1 = SudokuUtils.unpackColors(cell, this.bits, offset1);
                    }
                }

                grid.resume(true);
                grid.notifyListeners();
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
            case CLEAR_ALL_PENCIL_MARKS:
                writeAction(dst, GridActionType.CLEAR_ALL_PENCIL_MARKS);
                // writeShort keeps only the low 16 bits of size, so the count read back matches
                // only while it is below 65536.
                dst.writeShort(this.size);
                SudokuUtils.writeBits(dst, this.bits, this.size);
                break;

            case CLEAR_ALL_COLORS:
            default:
                writeAction(dst, GridActionType.CLEAR_COLORS);
                dst.writeShort(this.size);
                SudokuUtils.writeBits(dst, this.bits, this.size);
                break;
        }
    }

}
