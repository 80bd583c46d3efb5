package com.soltevik.app.actions;

import com.a.a.sudoku.Cell;
import com.a.a.sudoku.SudokuGrid;
import com.soltevik.model.Board;
import com.soltevik.app.util.SudokuUtils;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Iterator;

/**
 * <p>Behavior for applying a recommendation from the solver. Every cell value and every set of pencil marks that
 * differs from the solver's board is set to the board's.</p>
 *
 */
public final class ApplyHintCommand
    extends GridAction
{
    /** Map of cell indices to the values the cells held before the hint was applied. */
    public transient HashMap values;

    /** Map of cell indices to the values the hint sets; -1 clears the cell. */
    public transient HashMap oldValues;

    /** Map of cell indices to pencil marks before the hint was applied. */
    public transient HashMap oldMarks;

    /** Map of cell indices to new pencil marks to be set. */
    public transient HashMap markChanges;

    /** The board to which the hint applies. */
    public transient Board board;

    /**
     * Read a set of pencil marks into a hashmap.
     *
     * @param src Stream to read from.
     *
     * @return hashmap of cell indices to pencilmarks.
     *
     * @throws IOException if there's an error reading from the stream.
     */
    public static HashMap readPencilMarks(
        final ObjectInputStream src)
        throws IOException
    {
        // Reads what writeMarks produces: a count byte, then one packed bit block holding, for
        // each cell, eight index bits followed by that cell's marks.
        final HashMap marks = new HashMap();
        // The count is a signed byte. A 9x9 grid has at most 81 cells, which fits below 128.
        final int numMarks = src.readByte();
        final BitSet bits = SudokuUtils.readBits(src);
        int offset = 0;

        for (int x = 0; x < numMarks; ++x)
        {
            int index = 0;

            // Rebuilds the index most significant bit first, matching writeMarks. Bits
            // 0,0,1,1,0,1,0,1 give 0x35, that is x 3 and y 5.
            for (int y = 0; y < 8; ++y)
            {
                index <<= 1;
                index += bits.get(y + offset) ? 1 : 0;
            }

            offset += 8;

            final BitSet onMarks = new BitSet();
            // The returned offset is where the next entry's index bits start.
            offset = SudokuUtils.unpackBits(onMarks, bits, offset);
            // Keys are boxed as Byte so they match the Byte casts in apply, undo and writeMarks;
            // an Integer key would never equal them.
            marks.put((byte) index, onMarks);
        }

        return marks;
    }

    /**
     * Read a set of cell value changes in a hashmap.
     *
     * @param src Stream to read from.
     *
     * @return map of cell indices to values.
     *
     * @throws IOException if there's an error reading from the stream.
     */
    public static HashMap readValues(
        final ObjectInputStream src)
        throws IOException
    {
        final int numValues = src.readByte();
        final HashMap values = new HashMap();

        for (int x = 0; x < numValues; ++x)
        {
            // Bits 8 to 15 hold the cell index and bits 0 to 7 the value. The byte cast brings -1
            // back, so 0x35FF reads as index 0x35 and value -1.
            final int byteVal = src.readInt();
            values.put(
                (byte) ((byteVal & 0xFF00) >> 8),
                (int) (byte) (byteVal & 0xFF));
        }

        return values;
    }

    /**
     * Write a map of cell indices to pencilmark bitsets to the stream. Each cell index is written as eight bits, most
     * significant bit first, followed by the cell's marks.
     *
     * @param cellToBits The hashmap of data to write.
     * @param dst The stream to write to.
     *
     * @throws IOException if there's an error writing to the stream.
     */
    public static void writeMarks(
        final HashMap cellToBits,
        final ObjectOutputStream dst)
        throws IOException
    {
        // writeByte keeps only the low eight bits of the count.
        dst.writeByte((cellToBits == null) ? 0 : cellToBits.size());
        final BitSet data = new BitSet();
        int offset = 0;

        for (final Iterator it = (cellToBits == null) ? new HashMap().keySet().iterator() : cellToBits.keySet().iterator(); it.hasNext(); )
        {
            final Byte index = (Byte) it.next();
            final byte indexVal = index.byteValue();
            // Eight index bits, most significant first, then the marks from packBits, which
            // returns the next free offset.
            data.set(offset++, (indexVal & 0x80) > 0);
            data.set(offset++, (indexVal & 0x40) > 0);
            data.set(offset++, (indexVal & 0x20) > 0);
            data.set(offset++, (indexVal & 0x10) > 0);
            data.set(offset++, (indexVal & 0x8) > 0);
            data.set(offset++, (indexVal & 0x4) > 0);
            data.set(offset++, (indexVal & 0x2) > 0);
            data.set(offset++, (indexVal & 0x1) > 0);
            offset = SudokuUtils.packBits((BitSet) cellToBits.get(index), data, offset);
        }

        // offset now equals the total number of bits used, so exactly that many are written.
        SudokuUtils.writeBits(dst, data, offset);
    }

    /**
     * Write a map of integer values to the stream.
     *
     * @param cellToValue The hashmap of data to write.
     * @param dst The stream to write to.
     *
     * @throws IOException if there's an error writing to the stream.
     */
    public static void writeValues(
        final HashMap cellToValue,
        final ObjectOutputStream dst)
        throws IOException
    {
        dst.writeByte((cellToValue == null) ? 0 : cellToValue.size());

        for (final Iterator it = (cellToValue == null) ? new HashMap().keySet().iterator() : cellToValue.keySet().iterator(); it.hasNext(); )
        {
            final Byte index = (Byte) it.next();
            final int value = ((Integer) cellToValue.get(index)).intValue();
            // One int per entry. Index 0x35 with value -1 gives 0x35FF; the 0xFF mask keeps a
            // negative value out of the index bits.
            dst.writeInt(
                (index.byteValue() << 8) + (value & 0xFF));
        }
    }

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
        // There is nothing to apply without either a board to compare or changes already recorded.
        if ((board == null) && (oldValues == null))
        {
            return;
        }

        // The difference from the board is taken only on the first apply. A later apply replays
        // the recorded changes, so board is not needed again.
        if (oldValues == null)
        {
            oldValues = new HashMap();
            markChanges = new HashMap();

            final Board candidateBoard = board;

            for (int y = 0; y < 9; ++y)
            {
                for (int x = 0; x < 9; ++x)
                {
                    // x goes in the high nibble and y in the low. With x up to 8 the byte can be
                    // negative (x 8, y 2 is 0x82); decoding masks with 0xF0 before shifting, so
                    // the sign does not matter.
                    final byte index = (byte) ((x << 4) + y);
                    final com.soltevik.model.Cell boardCell = candidateBoard.cellAt(x, y);
                    final Cell clientCell = grid.getCell(x, y);
                    final int oldValue = clientCell.value;
                    final int newValue = boardCell.value;

                    if (oldValue != newValue)
                    {
                        oldValues.put(
                            index,
                            newValue);
                    }

                    // distinct starts as the board cell's own set, not a copy. The first xor turns
                    // it into the differing marks and the second restores it, so the board is
                    // unchanged once the count is taken.
                    BitSet distinct = boardCell.candidates;
                    final BitSet clientBits = clientCell.notes;

                    distinct.xor(clientBits);

                    final int cardinality = distinct.cardinality();

                    distinct.xor(clientBits);

                    if (cardinality > 0)
                    {
                        // Copied so the stored marks are no longer the board cell's live set.
                        distinct = (BitSet) distinct.clone();
                        markChanges.put(index, distinct);
                    }
                }
            }
        }

        grid.suspend();
        // Rebuilt on every apply so undo returns to the state just before the latest apply.
        values = new HashMap();

        for (final Iterator it = oldValues.keySet().iterator(); it.hasNext(); )
        {
            final Byte index = (Byte) it.next();
            final byte indexVal = index.byteValue();
            final int value = ((Integer) oldValues.get(index)).intValue();
            final Cell clientCell = grid.getCell(
                ((indexVal & 0xF0) >>> 4),
                indexVal & 0xF);
            values.put(
                index,
                clientCell.value);

            // -1 clears the cell instead of setting a value.
            if (value == -1)
            {
                clientCell.clearValue();
            }
            else
            {
                clientCell.setValue(
                    value,
                    clientCell.given);
            }
        }

        oldMarks = new HashMap();

        for (final Iterator it = markChanges.keySet().iterator(); it.hasNext(); )
        {
            final Byte index = (Byte) it.next();
            final byte indexVal = index.byteValue();
            final BitSet bits = (BitSet) markChanges.get(index);
            final Cell cell = grid.getCell(
                ((indexVal & 0xF0) >>> 4),
                indexVal & 0xF);
            // Saved as a copy so later edits to the cell's notes do not alter what undo restores.
            oldMarks.put(
                index,
                cell.notes.clone());
            cell.setNotes(bits);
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
     * @see com.soltevik.app.actions.GridAction#clone()
     *
     */
    @Override
    public Object clone()
    {
        final ApplyHintCommand clone = new ApplyHintCommand();
        clone.values = (values == null) ? null : (HashMap) values.clone();
        clone.oldValues = (oldValues == null) ? null : (HashMap) oldValues.clone();
        clone.oldMarks = (oldMarks == null) ? null : (HashMap) oldMarks.clone();
        clone.markChanges = (markChanges == null) ? null : (HashMap) markChanges.clone();
        clone.board = board;
        return clone;
    }

    /**
     * @see com.soltevik.app.actions.GridAction#undo(com.a.a.sudoku.SudokuGrid)
     */
    @Override
    public void undo(
        final SudokuGrid grid)
    {
        grid.suspend();

        for (final Iterator it = values.keySet().iterator(); it.hasNext(); )
        {
            final Byte index = (Byte) it.next();
            final byte indexVal = index.byteValue();
            final int value = ((Integer) values.get(index)).intValue();
            final Cell clientCell = grid.getCell(
                ((indexVal & 0xF0) >>> 4),
                indexVal & 0xF);

            if (value == -1)
            {
                clientCell.clearValue();
            }
            else
            {
                clientCell.setValue(
                    value,
                    clientCell.given);
            }
        }

        for (final Iterator it = oldMarks.keySet().iterator(); it.hasNext(); )
        {
            final Byte index = (Byte) it.next();
            final byte indexVal = index.byteValue();
            final BitSet bits = (BitSet) oldMarks.get(index);
            grid.getCell(
                ((indexVal & 0xF0) >>> 4),
                indexVal & 0xF).setNotes(bits);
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
        // A reader must take the four maps in this order: previous values, previous marks, new
        // values, new marks.
        writeAction(dst, GridActionType.APPLY_HINT);
        writeValues(values, dst);
        writeMarks(oldMarks, dst);
        writeValues(oldValues, dst);
        writeMarks(markChanges, dst);
    }
}
