/*
 * Sets the large icon that an expanded big-picture notification shows, forwarding to the platform
 * style.
 */
package com.cynoza;

import android.app.Notification;
import android.graphics.drawable.Icon;

public abstract class BigPictureLargeIconHelper {
    public static void bigPicture(Notification.BigPictureStyle style, Icon icon) {
        style.bigLargeIcon(icon);
    }
}
