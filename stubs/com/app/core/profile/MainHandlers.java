package com.app.core.profile;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for androidx.core's HandlerCompat (not on Maven Central) under the app's name: create = createAsync. */
public class MainHandlers {
    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}
