package com.a.a.Z2;

import java.io.Closeable;

// Scrambled name of kotlin.io.CloseableKt (kotlin-stdlib): e = closeFinally.
public final class B {
    public static void e(Closeable closeable, Throwable cause) { kotlin.io.CloseableKt.closeFinally(closeable, cause); }
}
