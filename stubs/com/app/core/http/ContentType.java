package com.app.core.http;

import java.nio.charset.Charset;

// Scrambled name of okhttp3.MediaType (okhttp, Maven Central): hands on to it.
public final class ContentType {
    private final okhttp3.MediaType type;

    public ContentType(okhttp3.MediaType type) { this.type = type; }

    public Charset charset(Charset defaultValue) { return type.charset(defaultValue); }
}
