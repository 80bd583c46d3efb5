package com.a.a.O2;

import android.content.Intent;

import java.util.ArrayList;

/**
 * Stand-in for LocalBroadcastManager.BroadcastRecord under the shrunk name O2.fl (kind 1): a broadcast
 * intent and the receiver records it goes to.
 */
public final class fl {
    public final int kind;
    public final Intent intent;
    public final ArrayList receivers;

    public fl(int kind, Intent intent, ArrayList receivers) {
        this.kind = kind;
        this.intent = intent;
        this.receivers = receivers;
    }
}
