package com.app.core.http;

import com.app.core.stream.ByteSource;

// Scrambled name of okhttp3.ResponseBody (okhttp, Maven Central): hands on to it.
public final class HttpBody {
    private final okhttp3.ResponseBody body;

    public HttpBody(okhttp3.ResponseBody body) { this.body = body; }

    public ByteSource source() { return new ByteSource(body.source()); }

    public ContentType contentType() { return body.contentType() == null ? null : new ContentType(body.contentType()); }
}
