package com.google.android.material.snackbar;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for com.google.android.material.snackbar.SnackbarContentLayout (not on Maven Central): the
 * message (k) and the action button (l) side by side.
 */
public class SnackbarContentLayout extends LinearLayout {
    public final TextView k;
    public final Button l;

    public SnackbarContentLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        k = new TextView(context);
        l = new Button(context);
        l.setVisibility(GONE);
        addView(k, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(l, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getMessageView() {
        return k;
    }

    public Button getActionView() {
        return l;
    }
}
