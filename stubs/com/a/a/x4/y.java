package com.a.a.x4;

import java.nio.charset.StandardCharsets;

// Scrambled name of google-http-client StringUtils: only getBytesUtf8 (a).
public final class y {
    public static byte[] a(String s) { return s == null ? null : s.getBytes(StandardCharsets.UTF_8); }
}
