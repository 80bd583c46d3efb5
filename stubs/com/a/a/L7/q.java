package com.a.a.L7;

// Scrambled name of kotlin.jvm.functions.Function3 (kotlin-stdlib): implementers write g(x, y, z), invoke hands on to it.
public interface q extends kotlin.jvm.functions.Function3<Object, Object, Object, Object>, com.a.a.z7.a {
    Object g(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) { return g(p1, p2, p3); }
}
