package com.a.a.U7;

import kotlin.text.StringsKt;

// Scrambled name of kotlin.text.StringsKt (kotlin-stdlib): b0 = equals ignoring case, f0 = startsWith.
public final class p {
    public static boolean b0(String a, String b) { return StringsKt.equals(a, b, true); }
    public static boolean f0(String s, String prefix, boolean ignoreCase) { return StringsKt.startsWith(s, prefix, ignoreCase); }
}
