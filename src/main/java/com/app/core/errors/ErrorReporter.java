package com.app.core.errors;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Hands errors that no subscriber can take to RxJava's global error handler.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
