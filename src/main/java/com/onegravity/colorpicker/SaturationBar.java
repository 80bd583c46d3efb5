package com.onegravity.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/** The bar that sets the saturation of the wheel's colour: from grey to full. */
public class SaturationBar extends ColorBar {
    public SaturationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    float part(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[1];
    }

    @Override
    int withPart(int color, float part) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[1] = part;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
