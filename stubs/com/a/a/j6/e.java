package com.a.a.j6;

// Scrambled string-concatenation helper (compiler-generated, no library API): only the members this app calls.
public final class e {
    public static String f(int n, String prefix) { return prefix + n; }
    public static String l(String a, String b, String c) { return a + b + c; }
}
