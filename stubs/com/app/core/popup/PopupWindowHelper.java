package com.app.core.popup;

import android.graphics.Rect;
import android.view.View;

/** Plain stand-in for appcompat's popup window helpers (not on Maven Central): only the members the app's layout callback uses. */
public class PopupWindowHelper {
    public View anchor;
    public final Rect visibleRect = new Rect();
    public boolean dismissed;

    public void show() {
    }

    public void update() {
    }

    public void dismiss() {
        dismissed = true;
    }
}
