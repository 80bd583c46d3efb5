package com.app.game.keypad;

/**
 * ENG: Keypad input mode RUS: Режим игровой клавиатуры
 */
public enum InputMode {
	/**
	 * Reordering these constants changes their ordinals.
	 */
	MIXED, DIGIT_FIRST, CELL_FIRST, POPUP, ANDOKU_DIGIT_FIRST, ANDOKU_CELL_FIRST
	;

}
