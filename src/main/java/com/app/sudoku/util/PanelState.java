/*
 * Two-value state, OPENED or CLOSED, with no fields or behavior.
 */
package com.app.sudoku.util;

public enum PanelState {
    OPENED,
    CLOSED;
}
