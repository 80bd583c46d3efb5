package com.a.a.A0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.a.a.O2.fl;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for androidx.localbroadcastmanager LocalBroadcastManager under its shrunk name A0.c (not on Maven
 * Central): a(context) = getInstance. The callers register, unregister and queue broadcasts in its maps
 * themselves (b: receiver to records, c: action to records, d: pending broadcasts); message 1 on e delivers
 * the pending broadcasts on the main thread.
 */
public final class c {
    private static final Object LOCK = new Object();
    private static c instance;

    public final Context a;
    public final HashMap b = new HashMap();
    public final HashMap c = new HashMap();
    public final ArrayList d = new ArrayList();
    public final Handler e;

    private c(Context context) {
        this.a = context;
        this.e = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    executePendingBroadcasts();
                } else {
                    super.handleMessage(msg);
                }
            }
        };
    }

    public static c a(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new c(context.getApplicationContext());
            }
            return instance;
        }
    }

    private void executePendingBroadcasts() {
        while (true) {
            fl[] records;
            synchronized (b) {
                if (d.isEmpty()) {
                    return;
                }
                records = (fl[]) d.toArray(new fl[0]);
                d.clear();
            }
            for (fl record : records) {
                for (Object each : record.receivers) {
                    b receiver = (b) each;
                    if (!receiver.d) {
                        receiver.b.onReceive(a, record.intent);
                    }
                }
            }
        }
    }
}
