package com.a.a.I2;

// Scrambled name of kotlin.ResultKt (kotlin-stdlib): Y = throwOnFailure, h = createFailure.
public final class a {
    public static void Y(Object result) { kotlin.ResultKt.throwOnFailure(result); }
    public static Object h(Throwable exception) { return kotlin.ResultKt.createFailure(exception); }
    // the same shrunk name in DeferredTask's emoji branch: the font metadata reader (plain, nothing read)
    public static Object L(Object buffer) { return null; }
}
