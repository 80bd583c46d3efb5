package com.soltevik.app.actions;

import com.a.a.sudoku.Cell;
import com.a.a.sudoku.SudokuGrid;
import com.soltevik.app.util.SudokuUtils;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.BitSet;

/**
 * Compute all the legal moves for a given set of given cells.
 */
public final class ComputeCandidatesCommand
    extends GridAction
{
    /** Saved marks. */
    public BitSet marks;

    /** Size of marks array. */
    public int size;

    /** Flag handed on to the candidate elimination of each filled cell. */
    public boolean keepExisting;

    /**
     * Create a new command.
     *
     * @param keepExisting flag handed on to the candidate elimination
     */
    public ComputeCandidatesCommand(final boolean keepExisting)
    {
        this.keepExisting = keepExisting;
        this.size = 0;
        this.marks = new BitSet();
    }

    /**
     * Re-compute the legal moves for this grid.
     *
     * @param grid for applying action.
     *
     */
    @Override
    public void apply(final SudokuGrid grid)
    {
        /*
         * Save the marks before.
         */
        grid.suspend();
        // Reset so a repeated apply saves afresh instead of appending.
        this.marks.clear();
        this.size = 0;

        for (int y = 0; y < 9; ++y)
        {
            for (int x = 0; x < 9; ++x)
            {
                final Cell cell = grid.getCell(x, y);
                // Notes are saved before any change, y by y and x by x; undo reads them back in
                // this order.
                this.size = SudokuUtils.packBits(cell.notes, this.marks, this.size);

                /*
                 * Turn on every candidate from 1 to 9.
                 */
                synchronized (cell)
                {
                    // The end index is exclusive, so marks 1 through 9 are set and bit 0 is left
                    // as it was.
                    cell.notes.set(1, 10);
                    cell.notifyListeners();
                }
            }
        }

        /*
         * Remove the candidates ruled out by each filled cell.
         */
        for (int y = 0; y < 9; ++y)
        {
            // This is a second pass because eliminating from one filled cell touches other cells.
            // Every cell's notes have to be full first, or a later fill would put back a candidate
            // that was already removed.
            for (int x = 0; x < 9; ++x)
            {
                final Cell cell = grid.getCell(x, y);

                // Only filled cells rule out candidates.
                if (!cell.isEmpty())
                {
                    SudokuUtils.removeCandidates(
                        grid,
                        x,
                        y,
                        cell.value,
                        this.keepExisting);
                }
            }
        }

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
     * Override the object clone() method - only the marks array needs to be cloned.
     */
    @Override
    public ComputeCandidatesCommand clone()
    {
        final ComputeCandidatesCommand clone = new ComputeCandidatesCommand(this.keepExisting);
        clone.size = this.size;
        clone.marks = (BitSet) this.marks.clone();
        return clone;
    }

    /**
     * Undo the moves by restoring the saved marks.
     *
     * @see com.soltevik.app.actions.GridAction#undo(com.a.a.sudoku.SudokuGrid)
     */
    @Override
    public void undo(final SudokuGrid grid)
    {
        /*
         * Restore the saved marks.
         */
        grid.suspend();
        int offset = 0;

        for (int y = 0; y < 9; ++y)
        {
            for (int x = 0; x < 9; ++x)
            {
                final Cell cell = grid.getCell(x, y);
                // Same order as apply; each call moves offset past one cell's saved marks.
                offset = SudokuUtils.unpackBits(cell.notes, this.marks, offset);
            }
        }

        grid.resume(true);
    }

    /**
     * @see com.soltevik.app.actions.GridAction#writeTo(ObjectOutputStream)
     */
    @Override
    public void writeTo(final ObjectOutputStream dst)
        throws IOException
    {
        writeAction(dst, GridActionType.COMPUTE_CANDIDATES);
        // Only the low 16 bits of size are written, ahead of that many bits.
        dst.writeShort(this.size);
        SudokuUtils.writeBits(dst, this.marks, this.size);
    }

    /**
     * marks stays null here, so it has to be assigned before apply, undo, clone or writeTo.
     */
    public ComputeCandidatesCommand()
    {
    }
}
