package com.a.a.M7;

// Scrambled name of kotlin.jvm.internal.Intrinsics (kotlin-stdlib); d/e/i come from the Intrinsics stub.
public final class h extends Intrinsics {
    public static boolean a(Object a, Object b) { return areEqual(a, b); }
    public static void b(Object o) { checkNotNull(o); }
    public static String h(Object o, String prefix) { return prefix + o; }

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
