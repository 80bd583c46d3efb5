package com.a.a.w2;

import com.google.android.gms.common.ConnectionResult;

/** Stand-in for a play-services client's connection-failed listener (not on Maven Central): p = onConnectionFailed. */
public interface c {
    void p(ConnectionResult result);
}
