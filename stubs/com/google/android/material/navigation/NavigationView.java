package com.google.android.material.navigation;

import android.content.Context;
import android.widget.FrameLayout;

import com.app.core.widget.InsetsHelper;

/** Plain stand-in for material's NavigationView (not on Maven Central): only the members the app's layout callback reads. */
public class NavigationView extends FrameLayout {
    public final int[] u = new int[2];
    public final InsetsHelper s = new InsetsHelper();
    public boolean x;
    public boolean y;

    public NavigationView(Context context) {
        super(context);
    }

    public void setDrawTopInsetForeground(boolean draw) {
    }

    public void setDrawLeftInsetForeground(boolean draw) {
    }

    public void setDrawBottomInsetForeground(boolean draw) {
    }

    public void setDrawRightInsetForeground(boolean draw) {
    }
}
