/*
 * Builds the fields of a notification action from an icon resource id, a title and a
 * PendingIntent. A zero id gives no icon, and iconResId is filled only when the resolved icon type
 * equals 2. The title passes through NotificationTexts.limit, extras start as an empty Bundle, and
 * hasRemoteInput and showsUserInterface end up true.
 */
package com.cynoza;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import com.app.core.graphics.IconTypes;

public final class NotificationActionBuilder {
    public final PendingIntent actionIntent;
    public final Bundle extras;
    public final boolean hasRemoteInput;
    public IconCompat icon;
    public int iconResId;
    public boolean showsUserInterface;
    public final CharSequence title;

    public NotificationActionBuilder(int i, String str, PendingIntent pendingIntent) {
        IconCompat iconCompat;
        if (i == 0) {
            iconCompat = null;
        } else {
            iconCompat = IconCompat.a(i);
        }
        Bundle bundle = new Bundle();
        this.showsUserInterface = true;
        this.icon = iconCompat;
        if (iconCompat != null) {
            int i2 = iconCompat.a;
            // A stored type of -1 is replaced by the result of IconTypes.typeOf before the check
            // for 2; any other type leaves iconResId at 0.
            if (i2 == -1) {
                i2 = IconTypes.typeOf(iconCompat.b);
            }
            if (i2 == 2) {
                this.iconResId = iconCompat.b();
            }
        }
        this.title = NotificationTexts.limit(str);
        this.actionIntent = pendingIntent;
        this.extras = bundle;
        this.hasRemoteInput = true;
        this.showsUserInterface = true;
    }
}
