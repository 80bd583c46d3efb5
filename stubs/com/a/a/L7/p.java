package com.a.a.L7;

// Scrambled name of kotlin.jvm.functions.Function2 (kotlin-stdlib): implementers write i(x, y), invoke hands on to it.
public interface p extends kotlin.jvm.functions.Function2<Object, Object, Object>, com.a.a.z7.a {
    Object i(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) { return i(p1, p2); }
}
