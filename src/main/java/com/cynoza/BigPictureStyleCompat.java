/*
 * Static forwards to Notification.BigPictureStyle that set the picture from an Icon, its
 * accessibility content description, and whether it also shows while collapsed.
 */
package com.cynoza;

import android.app.Notification;
import android.graphics.drawable.Icon;

public abstract class BigPictureStyleCompat {
    public static void bigPicture(Notification.BigPictureStyle style, Icon icon) {
        style.bigPicture(icon);
    }

    public static void setContentDescription(Notification.BigPictureStyle style, CharSequence charSequence) {
        style.setContentDescription(charSequence);
    }

    public static void showBigPictureWhenCollapsed(Notification.BigPictureStyle style, boolean z) {
        style.showBigPictureWhenCollapsed(z);
    }
}
