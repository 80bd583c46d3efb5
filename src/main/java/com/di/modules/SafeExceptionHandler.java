/*
 * Wraps a previous uncaught-exception handler, swallowing one exception identified by name and
 * passing every other exception on.
 */
package com.di.modules;

import kotlin.jvm.internal.Intrinsics;
import com.a.a.M7.r;

public final class SafeExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public SafeExceptionHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.defaultHandler = uncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        Intrinsics.checkNotNullParameter(thread, "thread");
        Intrinsics.checkNotNullParameter(th, "exception");
        // The match is a string comparison on the value from r.a(...).b(); on a match the method
        // returns without logging or calling the wrapped handler.
        if (Intrinsics.areEqual(r.a(th.getClass()).b(), "CannotDeliverBroadcastException")) {
            return;
        }
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        // With no wrapped handler, other exceptions are dropped too.
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, th);
        }
    }
}
