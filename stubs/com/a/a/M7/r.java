package com.a.a.M7;

// Scrambled name of kotlin.jvm.internal.Reflection (kotlin-stdlib): a = getOrCreateKotlinClass.
public final class r extends Reflection {
    public static d a(Class jClass) { return getOrCreateKotlinClass(jClass); }
}
