package com.onegravity.colorpreference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;

/**
 * A preference that stores a colour (ARGB int) under its key and shows it as a swatch beside its
 * title. The default value is an integer (for example 0xFFF0F0F0). G(color) stores a colour.
 */
public class ColorPreferenceCompat extends Preference {
    public int color;

    public ColorPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stores color and shows it. */
    public final void G(int color) {
        this.color = color;
        persistInt(color);
        notifyChanged();
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getInt(index, 0);
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        if (restoreValue) {
            color = getPersistedInt(color);
        } else {
            G((Integer) defaultValue);
        }
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        View view = super.onCreateView(parent);
        ViewGroup frame = view.findViewById(android.R.id.widget_frame);
        if (frame != null) {
            int size = (int) (32 * getContext().getResources().getDisplayMetrics().density);
            frame.addView(new View(getContext()), size, size);
            frame.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        ViewGroup frame = view.findViewById(android.R.id.widget_frame);
        if (frame != null && frame.getChildCount() > 0) {
            frame.getChildAt(0).setBackgroundColor(color);
        }
    }
}
