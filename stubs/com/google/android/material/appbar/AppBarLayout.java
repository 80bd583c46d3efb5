package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Stand-in for com.google.android.material.appbar.AppBarLayout (not on Maven Central): a vertical LinearLayout. */
public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /** last insets, status-bar foreground (ActionDispatcher's insets branch) */
    public Object q, F;

    /** top inset */
    public int f() {
        return 0;
    }
}
