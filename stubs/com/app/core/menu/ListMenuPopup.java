package com.app.core.menu;

import android.view.View;

import java.util.ArrayList;

/** Plain stand-in for appcompat's CascadingMenuPopup (not on Maven Central): only the members the app's layout callback uses. */
public class ListMenuPopup {
    public final ArrayList items = new ArrayList();
    public View anchorView;

    public boolean isShowing() {
        return false;
    }

    public void dismiss() {
    }
}
