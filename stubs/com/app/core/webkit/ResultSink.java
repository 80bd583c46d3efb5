// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.webkit;

public interface ResultSink {
    default void onReady(Object obj) { }
    default void onInitializeFailed(Throwable th) { }
}
