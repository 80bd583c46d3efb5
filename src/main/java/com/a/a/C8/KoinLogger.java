/*
 * Sends messages tagged [Koin] to Android's Log at a level chosen from the level's ordinal, or
 * drops them, depending on which constructor built the instance.
 */
package com.a.a.C8;

import android.util.Log;

import com.a.a.K.p;
import kotlin.jvm.internal.Intrinsics;

public final class KoinLogger extends p {
    public final int mode;

    /**
     * Forwards 1 and the given level to the superclass and sets mode 1, so this instance discards
     * messages.
     */
    public KoinLogger(com.a.a.L8.a logLevel) {
        super(1, logLevel);
        this.mode = 1;
    }

    /**
     * Sets mode 0, the only mode that writes to Log.
     */
    public KoinLogger() {
        super(1);
        this.mode = 0;
    }

    // Mode 0 writes to the Android log by level; any other mode discards the message
    @Override
    public final void e(com.a.a.L8.a logLevel, String str) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "msg");
                // Ordinal 0 maps to debug, 1 to info, 2 to warn, and 3 or any higher ordinal to
                // error.
                int ordinal = logLevel.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                Log.e("[Koin]", str);
                                return;
                            } else {
                                Log.e("[Koin]", str);
                                return;
                            }
                        }
                        Log.w("[Koin]", str);
                        return;
                    }
                    Log.i("[Koin]", str);
                    return;
                }
                Log.d("[Koin]", str);
                return;
            default:
                // Still rejects a null message before discarding it.
                Intrinsics.checkNotNullParameter(str, "msg");
                return;
        }
    }
}
