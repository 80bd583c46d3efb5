package com.onegravity.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/** The bar that sets the value (brightness) of the wheel's colour: from black to full. */
public class ValueBar extends ColorBar {
    public ValueBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    float part(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[2];
    }

    @Override
    int withPart(int color, float part) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = part;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
