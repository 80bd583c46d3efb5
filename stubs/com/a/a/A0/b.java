package com.a.a.A0;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * Stand-in for LocalBroadcastManager.ReceiverRecord under its shrunk name A0.b (not on Maven Central): the
 * filter (a), the receiver (b), whether it is picked for the current broadcast (c) and whether it is gone (d).
 */
public final class b {
    public final IntentFilter a;
    public final BroadcastReceiver b;
    public boolean c;
    public boolean d;

    public b(IntentFilter filter, BroadcastReceiver receiver) {
        this.a = filter;
        this.b = receiver;
    }
}
