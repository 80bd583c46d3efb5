/*
 * Holds integer IDs for notification text appearance, notification action and coordinator layout
 * style names in public static, non-final fields, so each value is read at use rather than
 * inlined.
 */
package com.a.a.res;

public abstract class StyleIds {
    public static int TextAppearance_Compat_Notification = 2131886583;
    public static int TextAppearance_Compat_Notification_Info = 2131886584;
    public static int TextAppearance_Compat_Notification_Line2 = 2131886585;
    public static int TextAppearance_Compat_Notification_Time = 2131886586;
    public static int TextAppearance_Compat_Notification_Title = 2131886587;
    public static int Widget_Compat_NotificationActionContainer = 2131886953;
    public static int Widget_Compat_NotificationActionText = 2131886954;
    public static int Widget_Support_CoordinatorLayout = 2131887253;
}
