/*
 * Image keypad button that carries two extra flags, checked and completed, which are read from the
 * KeypadButton XML attributes. They are exposed as custom drawable states so that a state list
 * drawable can style the button for each combination. The setters push a changed flag into the
 * drawable state.
 */
package com.onegravity.sudoku.game.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import com.app.resources.AttrIds;
import com.app.resources.StyleableId;

/**
 * Button for the Keypad which has an image instead of digit.
 */
public class KeypadImageButton extends AppCompatImageButton {

    /**
     * When created from code, both flags start out false.
     */
    public KeypadImageButton(Context context) {
        super(context);
    }

    public KeypadImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // The TypedArray is recycled after reading because it is a pooled framework object.
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableId.KeypadButton);
            checked = a.getBoolean(StyleableId.KeypadButton_checked, false);
            completed = a.getBoolean(StyleableId.KeypadButton_completed, false);
            a.recycle();
        }
    }

    public KeypadImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableId.KeypadButton);
            checked = a.getBoolean(StyleableId.KeypadButton_checked, false);
            completed = a.getBoolean(StyleableId.KeypadButton_completed, false);
            a.recycle();
        }
    }

    public static final int[] CHECKED_STATE = { AttrIds.state_checked };

    public boolean checked;

    public static final int[] COMPLETED_STATE = { AttrIds.state_completed };

    public boolean completed;

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // Two slots are reserved because up to two custom states may be merged, and
        // mergeDrawableStates writes into the free space after the base states.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 2);
        if (checked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE);
        }
        if (completed) {
            View.mergeDrawableStates(drawableState, COMPLETED_STATE);
        }
        return drawableState;
    }

    public void setChecked(boolean checked) {
        // An unchanged value skips refreshDrawableState, which avoids a redundant state rebuild
        // and redraw.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    public void setCompleted(boolean completed) {
        if (this.completed != completed) {
            this.completed = completed;
            refreshDrawableState();
        }
    }

}
