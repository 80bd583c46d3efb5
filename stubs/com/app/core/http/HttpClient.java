package com.app.core.http;

// Scrambled name of okhttp3.OkHttpClient (okhttp, Maven Central): holds one.
public final class HttpClient {
    public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
}
