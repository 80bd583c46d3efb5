/*
 * Holds a keypad image button, a ColorCellDrawable and a kind number, and when run installs the
 * drawable on the button.
 */
package com.app.game.keypad;

import android.widget.ImageView;

import com.app.ui.ColorCellDrawable;
import com.onegravity.sudoku.game.input.KeypadImageButton;

// Sets a centered highlight drawable on a keypad button.
public final class KeypadDrawableTask implements Runnable {
    public final int kind;
    public final KeypadImageButton button;
    public final ColorCellDrawable drawable;

    public KeypadDrawableTask(KeypadImageButton button, ColorCellDrawable drawable, int kind) {
        this.kind = kind;
        this.button = button;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        // Whatever the kind, the scale type is set to CENTER before the drawable, so the image is
        // shown centered and unscaled.
        switch (this.kind) {
            case 0:
                this.button.setScaleType(ImageView.ScaleType.CENTER);
                this.button.setImageDrawable(this.drawable);
                return;
            default:
                this.button.setScaleType(ImageView.ScaleType.CENTER);
                this.button.setImageDrawable(this.drawable);
                return;
        }
    }
}
