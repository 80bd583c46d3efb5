package com.app.core.concurrent;

import android.os.StrictMode;

/** Plain stand-in for a Firebase thread factory's settings (not on Maven Central) under the app's name. */
public class ThreadConfig {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
