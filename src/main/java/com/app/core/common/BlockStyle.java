/*
 * Holds one block style as a numeric kind and a current/limit pair, and toString renders them as a
 * name followed by the two counters; for example kind 5 with current 2 prints "BULLET - 2/1",
 * because limit always starts at 1. Both counters are public and mutable.
 */
package com.app.core.common;

public final class BlockStyle {
    public final int kind; // 1: NONE, 2: LEFT, 3: CENTER, 4: RIGHT, 5: BULLET, 6: NUMBERING, 7: INDENTATION_UL, 8: INDENTATION_OL
    public int current;
    public int limit;

    public BlockStyle(int i, int i2) {
        kind = i;
        current = i2;
        limit = 1;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        String s;
        switch (kind) {
            case 1: s = "NONE"; break;
            case 2: s = "ALIGNMENT_LEFT"; break;
            case 3: s = "ALIGNMENT_CENTER"; break;
            case 4: s = "ALIGNMENT_RIGHT"; break;
            case 5: s = "BULLET"; break;
            case 6: s = "NUMBERING"; break;
            case 7: s = "INDENTATION_UL"; break;
            case 8: s = "INDENTATION_OL"; break;
            // Any kind outside 1 to 8 ends here by throwing a NullPointerException.
            default: throw null;
        }
        sb.append(s);
        sb.append(" - ");
        sb.append(current);
        sb.append("/");
        sb.append(limit);
        return sb.toString();
    }
}
