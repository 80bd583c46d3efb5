package com.app.common.util;

import kotlin.jvm.functions.Function0;

/**
 * Lazily computed intervals, in milliseconds, by kind: 1 is the least time between two automatic
 * syncs on resume (one minute).
 */
public final class IntervalSource implements Function0<Object> {
    public final int kind;

    public IntervalSource(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return 60_000L;
    }
}
