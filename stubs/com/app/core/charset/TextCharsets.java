package com.app.core.charset;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

// Scrambled name of kotlin.text.Charsets (kotlin-stdlib): the default UTF-8.
public final class TextCharsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
}
