package com.soltevik.app.util;

import com.a.a.sudoku.Cell;
import com.a.a.sudoku.CellColor;
import com.a.a.sudoku.SudokuGrid;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.BitSet;

/**
 * Packs cell notes and colours into bit sets for the undo/redo commands and the saved grid, and
 * writes bit sets as self-delimiting blocks: the bit count as an int, then the bits in bytes.
 */
public final class SudokuUtils {
    /** Bits per colour code; CellColor has six values. */
    private static final int COLOR_BITS = 3;

    private SudokuUtils() {
    }

    /** Packs notes 1 to 9 into dst from offset; returns the offset after them. */
    public static int packBits(final BitSet notes, final BitSet dst, int offset) {
        for (int k = 1; k <= 9; k++) {
            dst.set(offset++, notes.get(k));
        }
        return offset;
    }

    /** Sets notes 1 to 9 from src at offset, as packBits stored them; returns the offset after them. */
    public static int unpackBits(final BitSet notes, final BitSet src, int offset) {
        for (int k = 1; k <= 9; k++) {
            notes.set(k, src.get(offset++));
        }
        return offset;
    }

    /**
     * Packs the cell's colour, then a bit telling whether it has mark colours and, if so, the
     * colours of marks 1 to 9; returns the offset after them.
     */
    public static int packColors(final Cell cell, final BitSet dst, int offset) {
        offset = packCode(cell.getColor().ordinal(), dst, offset);
        final boolean hasColors = cell.colors != null;
        dst.set(offset++, hasColors);
        if (hasColors) {
            for (int k = 1; k <= 9; k++) {
                offset = packCode(cell.getColorAt(k).ordinal(), dst, offset);
            }
        }
        return offset;
    }

    /** Restores the colours packColors stored at offset into the cell; returns the offset after them. */
    public static int unpackColors(final Cell cell, final BitSet src, int offset) {
        cell.color = CellColor.fromCode(unpackCode(src, offset));
        offset += COLOR_BITS;
        if (src.get(offset++)) {
            cell.colors = new CellColor[10];
            for (int k = 1; k <= 9; k++) {
                cell.colors[k] = CellColor.fromCode(unpackCode(src, offset));
                offset += COLOR_BITS;
            }
        } else {
            cell.colors = null;
        }
        cell.notifyListeners();
        return offset;
    }

    private static int packCode(final int code, final BitSet dst, int offset) {
        for (int bit = COLOR_BITS - 1; bit >= 0; bit--) {
            dst.set(offset++, (code & (1 << bit)) != 0);
        }
        return offset;
    }

    private static int unpackCode(final BitSet src, final int offset) {
        int code = 0;
        for (int i = 0; i < COLOR_BITS; i++) {
            code = (code << 1) + (src.get(offset + i) ? 1 : 0);
        }
        return code;
    }

    /** Writes the first count bits of bits; readBits reads them back. */
    public static void writeBits(final ObjectOutputStream out, final BitSet bits, final int count)
        throws IOException {
        final byte[] bytes = new byte[(count + 7) / 8];
        for (int i = bits.nextSetBit(0); i >= 0 && i < count; i = bits.nextSetBit(i + 1)) {
            bytes[i >> 3] |= 1 << (i & 7);
        }
        out.writeInt(count);
        out.write(bytes);
    }

    /** Reads a bit set written by writeBits or writeBitSet. */
    public static BitSet readBits(final ObjectInputStream in) throws IOException {
        final byte[] bytes = new byte[(in.readInt() + 7) / 8];
        in.readFully(bytes);
        return BitSet.valueOf(bytes);
    }

    /** Writes a whole bit set; readBits reads it back. */
    public static void writeBitSet(final ObjectOutputStream out, final BitSet bits) throws IOException {
        writeBits(out, bits, bits.length());
    }

    /**
     * Removes digit from the notes of the peers of the cell at (x, y). Unless keepExisting is set,
     * the cell's own notes are cleared as well.
     */
    public static void removeCandidates(final SudokuGrid grid, final int x, final int y, final int digit,
                                        final boolean keepExisting) {
        for (final int i : grid.peers[y * 9 + x]) {
            final Cell peer = grid.getCell(i % 9, i / 9);
            synchronized (peer) {
                if (peer.notes.get(digit)) {
                    peer.notes.clear(digit);
                    peer.notifyListeners();
                }
            }
        }
        if (!keepExisting) {
            grid.getCell(x, y).clearNotes();
        }
    }
}
