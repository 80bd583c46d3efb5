/*
 * Text keypad button with the same checked and completed drawable states as the image variant. The
 * flags default to false, can be preset from the KeypadButton attributes in XML, and change at
 * runtime through the setters, which rebuild the drawable state only when the value actually
 * changes. Only the XML inflation constructors are provided.
 */
package com.onegravity.sudoku.game.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.app.resources.AttrIds;
import com.app.resources.StyleableId;

/**
 * Keypad text button that is light up when checked.
 */
public class KeypadTextButton extends AppCompatButton {

    public KeypadTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attrs may be null, in which case both flags stay false.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableId.KeypadButton);
            checked = a.getBoolean(StyleableId.KeypadButton_checked, false);
            completed = a.getBoolean(StyleableId.KeypadButton_completed, false);
            a.recycle();
        }
    }

    public KeypadTextButton(Context context, AttributeSet attrs, int defStyle) {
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
        // Room for two states is requested because checked and completed can both be active; for
        // example, a button that is both checked and completed gets both merged after the base
        // states.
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
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    /**
     * Calling this with the current value does nothing; a new value makes onCreateDrawableState
     * run again.
     */
    public void setCompleted(boolean completed) {
        if (this.completed != completed) {
            this.completed = completed;
            refreshDrawableState();
        }
    }

}
