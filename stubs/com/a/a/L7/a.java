package com.a.a.L7;

// Scrambled name of kotlin.jvm.functions.Function0 (kotlin-stdlib): implementers write b(), invoke hands on to it.
public interface a extends kotlin.jvm.functions.Function0<Object>, com.a.a.z7.a {
    Object b();

    @Override
    default Object invoke() { return b(); }
}
