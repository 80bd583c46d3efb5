package com.a.a.N1;

// Scrambled string-building helper (compiler-generated, no library API): only the members this app calls.
public final class c {
    public static String j(StringBuilder sb, String a, String b) { return sb.append(a).append(b).toString(); }
    public static void r(Object o) { }
}
