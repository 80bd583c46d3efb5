package com.a.a.resources;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches the hex fields of the exact colour tab (mode 0, the only one). Once every field holds a
 * hex number, the colour they spell becomes the holder's colour and the new centre of its preview
 * wheel, and is reported to the picker. Writes by ColorHexFields.setColorFields are ignored, and so
 * is input that is not hex yet (an empty field).
 */
public final class ExactTextWatcher implements TextWatcher {
    public final int mode;
    public final ColorHexFields holder;

    public ExactTextWatcher(int mode, ColorHexFields holder) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (holder.updating) {
            return;
        }
        int color;
        try {
            int alpha = holder.alphaEnabled ? hex(holder.alphaInput) : 0xFF;
            color = Color.argb(alpha, hex(holder.redInput), hex(holder.greenInput), hex(holder.blueInput));
        } catch (NumberFormatException e) {
            return;
        }
        holder.color = color;
        holder.colorWheel.setNewCenterColor(color);
        holder.callback.onColorChanged(color);
    }

    private static int hex(EditText field) {
        return Integer.parseInt(field.getText().toString(), 16);
    }
}
