package com.a.a.L7;

// Scrambled name of kotlin.jvm.functions.Function1 (kotlin-stdlib): implementers write j(x), invoke hands on to it.
public interface l extends kotlin.jvm.functions.Function1<Object, Object>, com.a.a.z7.a {
    Object j(Object p1);

    @Override
    default Object invoke(Object p1) { return j(p1); }
}
