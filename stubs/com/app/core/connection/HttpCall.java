package com.app.core.connection;

import com.app.core.http.HttpBody;
import com.app.core.http.HttpClient;
import com.app.core.net.HttpRequest;

import java.io.IOException;

// Scrambled name of okhttp3's RealCall (okhttp, Maven Central): runs client.newCall(request).
public final class HttpCall {
    private final okhttp3.Call call;

    public HttpCall(HttpClient client, HttpRequest request) { this.call = client.client.newCall(request.request); }

    public Response execute() throws IOException { return new Response(call.execute()); }

    // Scrambled name of okhttp3.Response: the body only.
    public static final class Response {
        public final HttpBody body;

        Response(okhttp3.Response response) { this.body = response.body() == null ? null : new HttpBody(response.body()); }
    }
}
