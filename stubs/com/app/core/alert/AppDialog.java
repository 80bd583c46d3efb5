package com.app.core.alert;

import android.content.Context;

/** Stand-in for androidx.appcompat.app.AlertDialog (not on Maven Central) under the name the code uses: see j.g. */
public class AppDialog extends com.a.a.j.g {
    public AppDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
