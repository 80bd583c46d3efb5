package com.a.a.z7;

// Scrambled name of kotlin.Unit (kotlin-stdlib): a = Unit.INSTANCE.
public final class k {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
