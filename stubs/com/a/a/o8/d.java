package com.a.a.o8;

// Scrambled name of kotlin.math.MathKt (kotlin-stdlib): p = roundToInt.
public final class d {
    public static int p(float x) { return kotlin.math.MathKt.roundToInt(x); }
    public static int p(double x) { return kotlin.math.MathKt.roundToInt(x); }
}
