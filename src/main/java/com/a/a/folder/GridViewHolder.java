package com.a.a.folder;

import android.widget.TextView;

import com.onegravity.sudoku.game.SudokuBoard;

/**
 * cellIndex only ever grows, so reusing the holder needs it set back to 0 first.
 */
public final class GridViewHolder extends ViewHolderBase {
    public SudokuBoard board;
    public TextView labelView;
    public TextView[] cells;
    public TextView valueView;
    public int cellIndex;

    // Hands out the cells one after another, null once all are used
    public final TextView nextCell() {
        TextView cell;
        if (this.cellIndex < this.cells.length) {
            cell = this.cells[this.cellIndex++];
        } else {
            cell = null;
        }

        return cell;
    }
}
