/*
 * Shared state of the color picker dialog: the color it opened with, the color now selected, and
 * the views of its two tabs, which TabContentBuilder stores into wheelHolder and exactHolder as
 * each tab is built. Wheel changes arrive through onColorChanged, which updates color and passes
 * it on to the preference. A tab switch copies the current color into the newly shown tab and
 * hides or shows the soft keyboard. CancelListener and ClickListener read initialColor and color
 * from here to restore or apply a choice.
 */
package com.a.a.resources;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.TabHost;

import com.app.core.alert.AppDialog;
import com.onegravity.colorpicker.ColorWheelView;
import com.onegravity.colorpreference.ColorPickerPreference;
import com.onegravity.colorpreference.ColorPreferenceCompat;

/**
 * Color picker state: tracks the selected color and handles tab changes.
 */
public final class ColorPickerController implements ColorChangeListener, TabHost.OnTabChangeListener {

    /**
     * Incremented once per construction; nothing in this class decrements it.
     */
    public static int instanceCount;
    /**
     * Tab tags compared by both onTabChanged and TabContentBuilder, so the TabHost tabs must be
     * registered under these same strings.
     */
    static final String WHEEL_TAG = "wheel", EXACT_TAG = "exact";

    public final Context context;
    public MultiTypeHolder wheelHolder;
    public ColorHexFields exactHolder;
    public AppDialog appDialog;
    public String currentTab;
    /**
     * Fixed at construction and used to restore the starting color on cancel.
     */
    public final int initialColor;
    /**
     * Starts equal to initialColor and follows every wheel change.
     */
    public int color;

    /**
     * Can be null; each call on it in these listeners is guarded.
     */
    public final ColorPickerPreference preference;

    public ColorPickerController(Context context, int selectedColor, ColorPickerPreference preference) {
        this.context = context;
        this.initialColor = selectedColor;
        this.color = selectedColor;
        this.preference = preference;

        instanceCount++;
    }

    @Override
    public void onColorChanged(int newColor) {
        color = newColor;

        ColorPreferenceCompat listener = preference;
        if (listener != null) {
            listener.G(newColor);
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        currentTab = tabId;

        // A holder stays null until its tab content has been created, so these checks skip a tab
        // that has not been built yet.
        if (tabId.equals(WHEEL_TAG) && wheelHolder != null) {
            // Switch to Wheel Tab
            // Hide soft input
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is closed using the window token of the exact tab's alpha field.
            imm.hideSoftInputFromWindow(exactHolder.alphaInput.getWindowToken(), 0);
            ((ColorWheelView) wheelHolder.target).setColor(color);
        } else if (tabId.equals(EXACT_TAG) && exactHolder != null) {
            // Switch to Exact Tab
            // Update color hex fields
            exactHolder.color = color;
            // Fields and preview wheel are refreshed from the color picked on the wheel tab, while
            // originalColor stays as the old center.
            exactHolder.setColorFields(color);
            exactHolder.colorWheel.setOldCenterColor(exactHolder.originalColor);
            exactHolder.colorWheel.setNewCenterColor(exactHolder.color);
            // Show softInput
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is requested for the red field.
            imm.showSoftInput(exactHolder.redInput, 0);
        }
    }
}
