/*
 * Stores a cell's column and row, copied from a Cell, and saves or restores them in a Bundle. Keys
 * take the form "Position_<tag>_x" for the column and "Position_<tag>_y" for the row, and a
 * missing key restores as 0. GameModel and GameState use the tags "tapped" and "selected".
 */
package com.a.a.game;

import android.os.Bundle;

import com.a.a.sudoku.Cell;

import java.io.Serializable;

public final class Position implements Serializable {
    private static final long serialVersionUID = 6165264615742746398L;

    public int column;
    public int row;

    public Position() {
    }

    public Position(Cell position) {
        this.column = position.column;
        this.row = position.row;
    }

    public Position(Bundle bundle, String tag) {
        String key = getClass().getSimpleName() + "_" + tag + "_";

        this.column = bundle.getInt(key + "x");
        this.row = bundle.getInt(key + "y");
    }

    public final void saveToBundle(Bundle bundle, String tag) {
        String key = getClass().getSimpleName() + "_" + tag + "_";
        bundle.putInt(StringUtils.concat(key, "x"), column);
        bundle.putInt(key + "y", row);
    }
}
