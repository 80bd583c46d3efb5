package com.a.a.z7;

// Scrambled name of kotlin.Result (kotlin-stdlib): a = exceptionOrNull of a boxed result value.
public final class h {
    public static Throwable a(Object result) { return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null; }
}
