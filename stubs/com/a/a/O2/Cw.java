package com.a.a.O2;

import android.content.Context;
import android.os.Looper;

/** Stand-in for a play-services ad service client (not on Maven Central): it never connects. */
public class Cw {
    public Cw(Context context, Looper looper, com.a.a.w2.b callbacks, com.a.a.w2.c failedListener, int version) {
    }

    public Object getService() {
        return new Dw();
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isConnecting() {
        return false;
    }

    public void disconnect() {
    }
}
