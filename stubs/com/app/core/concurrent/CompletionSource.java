package com.app.core.concurrent;

/** Plain stand-in for play-services' TaskCompletionSource (not on Maven Central) under the app's name. */
public class CompletionSource {
    public Object result;
    public Exception error;

    public void setResult(Object result) {
        this.result = result;
    }

    public void setError(Exception error) {
        this.error = error;
    }
}
