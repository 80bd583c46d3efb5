/*
 * Lists the outcomes a game-end prompt can report to its subscribers.
 */
package com.a.a.dialogs;

public enum GameEndAction {
    SAME_GAME,
    NEXT_GAME,
    CLOSE,
    RESTART
}
