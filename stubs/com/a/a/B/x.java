package com.a.a.B;

// Scrambled string-concatenation helper (compiler-generated, no library API): only the members this app calls.
public final class x {
    public static String c(String a, String b, String c, String d, String e) { return a + b + c + d + e; }
}
