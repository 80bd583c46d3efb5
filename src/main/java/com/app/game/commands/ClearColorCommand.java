package com.app.game.commands;

import com.a.a.sudoku.Cell;
import com.a.a.sudoku.CellColor;
import com.a.a.sudoku.SudokuGrid;
import com.soltevik.app.actions.GridAction;
import com.soltevik.app.actions.GridActionType;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Undoable command for setting the color of a grid cell; NOCOLOR clears it.
 */
public final class ClearColorCommand extends GridAction {
    /** The cell, passed like the other commands: getCell(row, column). */
    public int row, column;
    public CellColor color;
    /** The color the cell had before apply. */
    public CellColor previousColor;

    public ClearColorCommand(final int row, final int column, final CellColor color) {
        this.row = row;
        this.column = column;
        this.color = color;
    }

    /**
     * Fields stay at their defaults until they are assigned.
     */
    public ClearColorCommand() {
    }

    @Override
    public void apply(final SudokuGrid grid) {
        final Cell cell = grid.getCell(this.row, this.column);
        this.previousColor = cell.getColor();
        cell.setColor(this.color);
    }

    @Override
    public long getSequence() {
        return this.sequence;
    }

    @Override
    public void undo(final SudokuGrid grid) {
        grid.getCell(this.row, this.column).setColor(this.previousColor);
    }

    @Override
    public void writeTo(final ObjectOutputStream dst) throws IOException {
        writeAction(dst, GridActionType.SET_CELL_COLOR);
        dst.writeByte((this.row << 4) + this.column);
        dst.writeByte(this.color.ordinal());
        dst.writeByte(this.previousColor.ordinal());
    }
}
