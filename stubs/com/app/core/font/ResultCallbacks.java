package com.app.core.font;

import android.graphics.Typeface;

/** Stand-in for androidx.core's ResourcesCompat.FontCallback (not on Maven Central) under the app's name. */
public abstract class ResultCallbacks {
    public abstract void onLoaded(Typeface typeface);

    public abstract void onLoadFailed(int reason);
}
