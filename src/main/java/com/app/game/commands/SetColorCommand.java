/*
 * Sets the colour of one pencil mark in a cell as an undoable grid action. apply saves the mark's
 * current colour in previousColor before writing the new one, undo writes that saved colour back,
 * and writeTo records both colours. previousColor is set only by apply, so undo and writeTo use
 * the colour seen at the last apply.
 */
package com.app.game.commands;

import com.a.a.sudoku.Cell;
import com.a.a.sudoku.CellColor;
import com.a.a.sudoku.SudokuGrid;
import com.soltevik.app.actions.GridAction;
import com.soltevik.app.actions.GridActionType;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Undoable command for setting the color of one pencil mark of a grid cell.
 */
public final class SetColorCommand extends GridAction {
    /** The cell, passed like the other commands: getCell(row, column). */
    public int row, column;
    /** The pencil mark, 1 to 9. */
    public int mark;
    public CellColor color;
    /** The color the mark had before apply. */
    public CellColor previousColor;

    public SetColorCommand(final int row, final int column, final int mark, final CellColor color) {
        this.row = row;
        this.column = column;
        this.mark = mark;
        this.color = color;
    }

    public SetColorCommand() {
    }

    @Override
    public void apply(final SudokuGrid grid) {
        final Cell cell = grid.getCell(this.row, this.column);
        this.previousColor = cell.getColorAt(this.mark);
        setMarkColor(cell, this.color);
    }

    @Override
    public long getSequence() {
        return this.sequence;
    }

    @Override
    public void undo(final SudokuGrid grid) {
        setMarkColor(grid.getCell(this.row, this.column), this.previousColor);
    }

    /**
     * Creates the cell's colour array on first use and writes the slot while holding the cell's
     * lock, so two writers to one cell can't each create an array. Listeners are notified after
     * the lock is released. Size 10 lets marks 1 to 9 index the array directly.
     */
    private void setMarkColor(final Cell cell, final CellColor markColor) {
        synchronized (cell) {
            if (cell.colors == null) {
                cell.colors = new CellColor[10];
            }
            cell.colors[this.mark] = markColor;
        }
        cell.notifyListeners();
    }

    @Override
    public void writeTo(final ObjectOutputStream dst) throws IOException {
        writeAction(dst, GridActionType.SET_PENCILMARK_COLOR);
        // Packs the cell into one byte with the row in the high four bits: row 3, column 5 gives
        // 3*16+5 = 53. This holds for rows and columns below 16.
        dst.writeByte((this.row << 4) + this.column);
        dst.writeByte(this.mark);
        dst.writeByte(this.color.ordinal());
        dst.writeByte(this.previousColor.ordinal());
    }
}
