// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.shared.callbacks;

public interface ResultSink {
    default void storeValue(Object result) { }
    default void reportError(Throwable error) { }
}
