/*
 * Static pass-throughs to Activity permission calls and to a shared-element ready callback, each
 * forwarding its arguments unchanged.
 */
package com.cynoza;

import android.app.Activity;
import android.app.SharedElementCallback;

public abstract class ActivityCompatHelper {

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String str) {
        return activity.shouldShowRequestPermissionRationale(str);
    }

    public static void requestPermissions(Activity activity, String[] strArr, int i) {
        activity.requestPermissions(strArr, i);
    }

    /**
     * obj must implement SharedElementCallback.OnSharedElementsReadyListener, or the cast throws
     * ClassCastException.
     */
    public static void notifySharedElementsReady(Object obj) {
        ((SharedElementCallback.OnSharedElementsReadyListener) obj).onSharedElementsReady();
    }
}
