/*
 * Holds the state for editing one ARGB color through four hex text fields and a color wheel,
 * keeping originalColor fixed while color tracks the current value. setColorFields splits a color
 * into alpha, red, green and blue bytes and writes each as two uppercase hex digits, with updating
 * raised during the writes. The four EditText fields are assigned from outside after construction
 * and must be set before setColorFields runs.
 */
package com.a.a.resources;

import android.graphics.Color;
import android.widget.EditText;

import com.a.a.game.StringUtils;
import com.onegravity.colorpicker.ColorWheelView;

import java.util.Locale;

public final class ColorHexFields {
    public final boolean alphaEnabled;
    public EditText alphaInput;
    public EditText blueInput;
    public final ColorChangeListener callback;
    public ColorWheelView colorWheel;
    public EditText greenInput;
    public final int originalColor;
    public EditText redInput;
    public int color;
    /**
     * Created with this instance as its second argument, so it can reach updating and the fields.
     */
    public final ExactTextWatcher textWatcher = new ExactTextWatcher(0, this);
    public boolean updating;

    public ColorHexFields(int originalColor, int initialColor, ColorChangeListener listener) {
        this.originalColor = originalColor;
        this.color = initialColor;
        this.alphaEnabled = true;
        this.callback = listener;
    }

    public final void setColorFields(int newColor) {
        // update fields
        this.updating = true;
        int a = Color.alpha(newColor);
        int r = Color.red(newColor);
        int g = Color.green(newColor);
        int b = Color.blue(newColor);
        String aHex = Integer.toHexString(a).toUpperCase(Locale.getDefault());
        String rHex = Integer.toHexString(r).toUpperCase(Locale.getDefault());
        String gHex = Integer.toHexString(g).toUpperCase(Locale.getDefault());
        String bHex = Integer.toHexString(b).toUpperCase(Locale.getDefault());
        String[] rgb = new String[]{aHex, rHex, gHex, bHex};
        for (int i = 0; i < 4; i++) {
            // Keeps exactly two digits: "00" joined with "A" gives "00A" and substring(1) yields
            // "0A", while "FF" gives "00FF" and substring(2) yields "FF".
            rgb[i] = StringUtils.concat("00", rgb[i]).substring(rgb[i].length());
        }
        this.alphaInput.setText(rgb[0]);
        this.redInput.setText(rgb[1]);
        this.greenInput.setText(rgb[2]);
        this.blueInput.setText(rgb[3]);
        // Lowered only after all four fields hold the new text.
        this.updating = false;
    }
}
