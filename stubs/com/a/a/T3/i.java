package com.a.a.T3;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** Stand-in for material Snackbar under its shrunk name T3.i (not on Maven Central): h/g = make, i() = show. */
public class i extends Snackbar {
    protected i(View view, CharSequence text, int duration) {
        super(view, text, duration);
    }

    public static i h(View view, CharSequence text, int duration) {
        return new i(view, text, duration);
    }

    public static i g(View view, int resId, int duration) {
        return new i(view, view.getResources().getText(resId), duration);
    }

    public final void i() {
        show();
    }
}
