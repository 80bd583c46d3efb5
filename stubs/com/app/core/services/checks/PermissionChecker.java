package com.app.core.services.checks;

import android.app.Activity;
import android.app.Dialog;

/** Plain stand-in for play-services' GoogleApiAvailability error dialog (not on Maven Central) under the app's name: there is none. */
public class PermissionChecker {
    public static Dialog createDialog(Activity activity, int errorCode, int requestCode, Object cancelListener) {
        return null;
    }
}
