/*
 * Records in preferences that the new-menu hint has been shown, once its popup is dismissed.
 */
package com.app.ui;

import android.widget.PopupWindow;

import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;

public final class MenuHintDismissListener implements PopupWindow.OnDismissListener {
    @Override
    public void onDismiss() {
        Prefs.putBoolean(PrefKey.NEWMENU_HINT_SHOWN, true, true);
    }

}
