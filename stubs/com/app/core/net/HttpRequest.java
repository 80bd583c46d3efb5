package com.app.core.net;

// Scrambled name of okhttp3.Request (okhttp, Maven Central): holds one.
public final class HttpRequest {
    public final okhttp3.Request request;

    public HttpRequest(okhttp3.Request request) { this.request = request; }
}
