package com.a.a.M7;

// Scrambled name of kotlin.jvm.internal.Intrinsics (kotlin-stdlib), kept for its sanitizeStackTrace,
// which the library does not make public.
public final class h {
    // sanitizeStackTrace: drops the frames up to the last one of the given class.
    public static Throwable g(Throwable t, String className) {
        StackTraceElement[] trace = t.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) last = i;
        }
        t.setStackTrace(java.util.Arrays.copyOfRange(trace, last + 1, trace.length));
        return t;
    }
}
