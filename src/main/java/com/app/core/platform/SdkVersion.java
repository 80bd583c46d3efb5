/*
 * Reads the platform SDK level once at class load, with no compile-time dependency on
 * android.os.Build.
 */
package com.app.core.platform;

public abstract class SdkVersion {
    // Build.VERSION.SDK_INT read reflectively; null when unavailable or not positive.
    public static final Integer sdkInt;

    static {
        Integer version;
        Integer fallback = null;
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if(value instanceof Integer) {
                version = (Integer)value;
            }
            else {
                version = null;
            }
        }
        catch(Throwable e) {
            version = null;
        }

        // Zero, negatives or a non-Integer all become null, since fallback is null: 34 stays 34, 0
        // becomes null.
        sdkInt = version != null && version > 0 ? version : fallback;
    }

}
