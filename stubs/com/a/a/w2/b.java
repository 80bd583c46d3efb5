package com.a.a.w2;

import android.os.Bundle;

/** Stand-in for a play-services client's connection callbacks (not on Maven Central): onConnected (B), onConnectionSuspended (i). */
public interface b {
    void B(Bundle bundle);

    void i(int cause);
}
