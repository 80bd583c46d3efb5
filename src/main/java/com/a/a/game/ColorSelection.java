/*
 * Holds a pair of cell colors and which one is active, and is serializable. A selectedColor of 1
 * picks the first color, and any other value picks the second. The no-argument constructor leaves
 * both colors null for the caller to fill.
 */
package com.a.a.game;

import com.a.a.sudoku.CellColor;

import java.io.Serializable;

public final class ColorSelection implements Serializable {
    private static final long serialVersionUID = -1168592855922906232L;

    public CellColor firstColor;
    public CellColor secondColor;
    public int selectedColor;

    public ColorSelection() {
    }

    public ColorSelection(CellColor firstColor, CellColor secondColor) {
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.selectedColor = 1;
    }

    public final CellColor getSelectedColor() {
        return this.selectedColor == 1 ? this.firstColor : this.secondColor;
    }

    /**
     * Compares only the two colors and ignores selectedColor. Throws NullPointerException if this
     * object's first or second color is null.
     */
    public final boolean matches(ColorSelection other) {
        return other != null && this.firstColor.equals(other.firstColor) && this.secondColor.equals(other.secondColor);
    }
}
