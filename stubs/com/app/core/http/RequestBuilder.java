package com.app.core.http;

import com.app.core.net.HttpRequest;

// Scrambled name of okhttp3.Request.Builder (okhttp, Maven Central): hands on to it.
public final class RequestBuilder {
    private final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

    public RequestBuilder url(String url) { builder.url(url); return this; }

    public HttpRequest build() { return new HttpRequest(builder.build()); }
}
