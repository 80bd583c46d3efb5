package com.app.ui;

import com.app.sudoku.util.PanelState;

import io.reactivex.functions.Function;

/**
 * Maps a panel state to whether the way is open: OPENED gives true.
 */
public final class StateMapper implements Function {
    public static final StateMapper INSTANCE = new StateMapper();

    @Override
    public final Object apply(Object state) {
        return Boolean.valueOf(state == PanelState.OPENED);
    }
}
