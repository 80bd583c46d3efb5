package com.app.core.transport;

/** Plain stand-in for datatransport's TransportRuntime (not on Maven Central) under the app's name: uploads nothing. */
public class TransportEngine {
    private static final TransportEngine instance = new TransportEngine();
    public final Uploader uploader = new Uploader();

    public static TransportEngine getInstance() {
        return instance;
    }

    public static class Uploader {
        public void upload(SendTarget target, int attempt) {
        }
    }
}
