/*
 * Standard paragraph alignment span plus a static lookup of mirrored alignments. The map pairs
 * each of the three Layout.Alignment values with its mirror image, so a caller can flip an
 * alignment with one get.
 */
package com.onegravity.sudoku.converter;

import android.text.Layout;

import java.util.HashMap;

public class AlignmentSpan extends android.text.style.AlignmentSpan.Standard {
    /**
     * Raw-typed map, so get returns Object and callers must cast to Layout.Alignment; center maps
     * to itself, normal and opposite map to each other.
     */
    public static final HashMap oppositeAlignments = new HashMap<>();

    static {
        Layout.Alignment center = Layout.Alignment.ALIGN_CENTER;
        oppositeAlignments.put(center, center);
        oppositeAlignments.put(Layout.Alignment.ALIGN_NORMAL, Layout.Alignment.ALIGN_OPPOSITE);
        oppositeAlignments.put(Layout.Alignment.ALIGN_OPPOSITE, Layout.Alignment.ALIGN_NORMAL);
    }

    public AlignmentSpan(Layout.Alignment alignment) {
        super(alignment);
    }
}
