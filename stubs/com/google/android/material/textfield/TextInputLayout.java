package com.google.android.material.textfield;

import android.content.Context;
import android.widget.LinearLayout;

/** Plain stand-in for material's TextInputLayout (not on Maven Central): only the members the app calls. */
public class TextInputLayout extends LinearLayout {
    private CharSequence error;

    public TextInputLayout(Context context) {
        super(context);
    }

    public void setError(CharSequence error) {
        this.error = error;
    }
}
