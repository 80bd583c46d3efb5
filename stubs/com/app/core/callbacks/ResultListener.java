package com.app.core.callbacks;

/** Plain stand-in for a play-services result listener (not on Maven Central) under the app's name. */
public interface ResultListener {
    void onResult(Object result);

    void onError(Exception error);
}
