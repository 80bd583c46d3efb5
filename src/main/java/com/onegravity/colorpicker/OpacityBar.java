package com.onegravity.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/** The bar that sets the opacity (alpha) of the wheel's colour: from transparent to opaque. */
public class OpacityBar extends ColorBar {
    public OpacityBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    float part(int color) {
        return Color.alpha(color) / 255f;
    }

    @Override
    int withPart(int color, float part) {
        return (Math.round(part * 255) << 24) | (color & 0x00FFFFFF);
    }
}
