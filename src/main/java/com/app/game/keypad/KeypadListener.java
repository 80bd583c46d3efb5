/*
 * Callbacks for keypad events: digit and image button selections tagged with an int type code, and
 * menu long presses.
 */
package com.app.game.keypad;

import com.onegravity.sudoku.game.input.KeypadDigitButton;
import com.onegravity.sudoku.game.input.KeypadImageButton;

public interface KeypadListener {
    void onDigitSelected(int type, KeypadDigitButton button);

    void onImageButtonSelected(int type, KeypadImageButton button);

    void onMenuLongClick();


}
