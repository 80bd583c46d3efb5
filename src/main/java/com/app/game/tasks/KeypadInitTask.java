package com.app.game.tasks;

import android.app.Activity;

import com.a.a.game.ColorSelection;
import com.app.game.keypad.Key;
import com.app.game.keypad.KeypadController;
import com.app.game.keypad.KeypadController2;
import com.app.game.keypad.KeypadDrawableTask;
import com.app.ui.ColorCellDrawable;
import com.onegravity.sudoku.game.input.KeypadImageButton;

/**
 * Runs off the UI thread (kind 7): paints a swatch for every colour key (its colour pair) and
 * every colour pencil key (the selected colours at the key's digit) and hands each one to the UI
 * thread to be set on its button.
 */
public final class KeypadInitTask implements Runnable {
    public final KeypadController controller;
    public final KeypadController2 keypad;
    public final Activity activity;
    public final int kind;

    public KeypadInitTask(KeypadController controller, KeypadController2 keypad, Activity activity, int kind) {
        this.controller = controller;
        this.keypad = keypad;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        for (Object value : this.keypad.colorButtons.values()) {
            KeypadImageButton button = (KeypadImageButton) value;
            ColorSelection pair = KeypadController2.getColorPair((Key) button.getTag());
            // the shared stand-in of missing buttons may carry a key of another kind
            if (pair != null) {
                this.activity.runOnUiThread(new KeypadDrawableTask(button, new ColorCellDrawable(pair, this.activity, 0), 0));
            }
        }
        for (Object value : this.keypad.colorPencilButtons.values()) {
            KeypadImageButton button = (KeypadImageButton) value;
            int digit = KeypadController2.getColorIndex(button);
            if (digit > 0) {
                this.activity.runOnUiThread(new KeypadDrawableTask(button,
                        new ColorCellDrawable(this.controller.state.colors, this.activity, digit), 0));
            }
        }
    }
}
