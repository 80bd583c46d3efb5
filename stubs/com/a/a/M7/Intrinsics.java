package com.a.a.M7;

// Scrambled name of kotlin.jvm.internal.Intrinsics (kotlin-stdlib): hands on to it, under every name the app calls.
public class Intrinsics {
    public static boolean areEqual(Object a, Object b) { return kotlin.jvm.internal.Intrinsics.areEqual(a, b); }
    public static void checkNotNull(Object o) { kotlin.jvm.internal.Intrinsics.checkNotNull(o); }
    public static void checkNotNullExpressionValue(Object o, String expr) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(o, expr); }
    public static void checkNotNullParameter(Object o, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(o, name); }
    public static void throwUninitializedPropertyAccessException(String name) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name); }
    public static void checkNotNullParam(Object o, String name) { checkNotNullParameter(o, name); }
    public static void checkParameterNotNull(Object o, String name) { checkNotNullParameter(o, name); }
    public static void checkNotNullValue(Object o, String expr) { checkNotNullExpressionValue(o, expr); }
    public static void checkValueNotNull(Object o, String expr) { checkNotNullExpressionValue(o, expr); }
    public static void d(Object o, String expr) { checkNotNullExpressionValue(o, expr); }
    public static void e(Object o, String name) { checkNotNullParameter(o, name); }
    public static void i(String name) { throwUninitializedPropertyAccessException(name); }
}
