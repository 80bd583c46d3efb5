package com.a.a.M7;

// Scrambled name of kotlin.jvm.internal.Reflection (kotlin-stdlib): class references come as d.
public class Reflection {
    public static final Object factory = new Object();

    public static d getOrCreateKotlinClass(Class jClass) { return new d(jClass); }
}
