package com.a.a.U7;

// Scrambled name of kotlin.text.StringsKt (kotlin-stdlib): h0 = endsWith.
public final class h {
    public static boolean h0(String s, String suffix) { return kotlin.text.StringsKt.endsWith(s, suffix, false); }
}
