package com.app.core.menu;

import com.app.core.popup.PopupWindowHelper;

/** Plain stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo (not on Maven Central): its popup window. */
public class MenuPopupItem {
    public final PopupWindowHelper listPopup = new PopupWindowHelper();
}
