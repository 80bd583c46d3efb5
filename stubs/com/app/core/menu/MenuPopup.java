package com.app.core.menu;

import android.view.View;

import com.app.core.popup.PopupWindowHelper;

/** Plain stand-in for appcompat's StandardMenuPopup (not on Maven Central): only the members the app's layout callback uses. */
public class MenuPopup {
    public final PopupWindowHelper popupHelper = new PopupWindowHelper();
    public View anchorView;

    public boolean isShowing() {
        return false;
    }

    public void dismiss() {
    }
}
