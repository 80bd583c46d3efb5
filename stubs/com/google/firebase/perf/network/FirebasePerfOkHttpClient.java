package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/** Stand-in for com.google.firebase.perf.network.FirebasePerfOkHttpClient (not on Maven Central): runs the call unmeasured. */
public final class FirebasePerfOkHttpClient {
    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
