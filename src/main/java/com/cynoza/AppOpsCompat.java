/*
 * Static forwards to Context.getSystemService and to AppOpsManager, for mapping a permission to
 * its app-op name and noting proxy operations.
 */
package com.cynoza;

import android.app.AppOpsManager;
import android.content.Context;

public abstract class AppOpsCompat {
    public static <T> T getSystemService(Context context, Class<T> cls) {
        return context.getSystemService(cls);
    }

    public static String permissionToOp(String str) {
        return AppOpsManager.permissionToOp(str);
    }

    public static int noteProxyOp(AppOpsManager appOpsManager, String str, String str2) {
        return appOpsManager.noteProxyOp(str, str2);
    }

    /**
     * Unlike noteProxyOp, the platform NoThrow variant reports a denied operation through its
     * return code instead of throwing SecurityException.
     */
    public static int noteProxyOpNoThrow(AppOpsManager appOpsManager, String str, String str2) {
        return appOpsManager.noteProxyOpNoThrow(str, str2);
    }
}
