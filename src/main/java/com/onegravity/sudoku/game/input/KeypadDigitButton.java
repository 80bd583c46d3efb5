package com.onegravity.sudoku.game.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.app.resources.AttrIds;
import com.app.resources.StyleableId;

/**
 * Digit button that is light up when checked.
 */
public class KeypadDigitButton extends AppCompatButton {

    /** {@code true} for the Pencil Keypad buttons, {@code false} for the regular Keypad buttons */
    public boolean pencilButton;

    /** true if this is a popup button, false if the button is part of the keypad */
    public boolean popupButton;

    public KeypadDigitButton(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public KeypadDigitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public KeypadDigitButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    /**
     * Reads the keypad button attributes and the display density.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        // Without attributes, e.g. from the one-argument constructor, all four flags stay false.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableId.KeypadButton);
            checked = a.getBoolean(StyleableId.KeypadButton_checked, false);
            completed = a.getBoolean(StyleableId.KeypadButton_completed, false);
            pencilButton = a.getBoolean(StyleableId.KeypadButton_isPencilButton, false);
            popupButton = a.getBoolean(StyleableId.KeypadButton_isPopupButton, false);
            a.recycle();
        }

        // Density is read even without attributes because onDraw divides by it.
        density = context.getResources().getDisplayMetrics().density;
    }

    public static final int[] CHECKED_STATE = { AttrIds.state_checked };

    public boolean checked;

    public static final int[] COMPLETED_STATE = { AttrIds.state_completed };

    public boolean completed;

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // Two extra slots are reserved so mergeDrawableStates has room for the checked and
        // completed states.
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
        // The drawable state is refreshed only on an actual change.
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

    // ---------- Text size for regular, pencil and popup buttons ----------

    /**
     * The text in regular Keypad buttons has a size proportional to the button's height.
     * The constant below can be used to specify other proportions:
     * 1 means that the text size is equal to the button's height, 0.5 means half of the
     * button's height and so forth.
     */
    private static final float TEXT_SIZE_PROPORTIONAL_TO_BUTTON_HEIGHT = 0.5f;

    /**
     * The text in Pencil Keypad buttons has a size proportional to the buttons height.
     * The constant below can be used to specify other proportions:
     * 1 means that the text size is equal to the button's height, 0.5 means half of the
     * button's height and so forth.
     */
    private static final float TEXT_SIZE_PROPORTIONAL_TO_BUTTON_HEIGHT_PENCIL_BUTTONS = 0.35f;

    /** Last height measured from the button (will trigger a text size recalculation if it changed) */
    public float lastHeight;

    /** The density described as scale factor of the basis resolution (=160dpi) */
    public float density;

    @Override
    public final void onDraw(Canvas canvas) {
        float newHeight = getHeight();
        // Popup buttons keep their text size. lastHeight starts at 0, so the first draw with a
        // real height sets the size, and later draws change it only when the height changes.
        if (!popupButton && newHeight != lastHeight) {
            lastHeight = newHeight;
            float scaleFactor = pencilButton ?
                    TEXT_SIZE_PROPORTIONAL_TO_BUTTON_HEIGHT_PENCIL_BUTTONS :
                    TEXT_SIZE_PROPORTIONAL_TO_BUTTON_HEIGHT;
            // setTextSize takes scaled pixels, so the pixel height is divided by density first:
            // 120 px at density 2 gives 60, times 0.5 is 30 for a regular button, times 0.35 is 21
            // for a pencil button.
            float newTextSize = lastHeight / density * scaleFactor;
            setTextSize(newTextSize);
        }
        // The new size is set before the superclass draws, so this frame already uses it.
        super.onDraw(canvas);
    }

}
