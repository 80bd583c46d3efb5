// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.ads;

public interface ResultCallback {
    default <R> R onError(Object a0) { return null; }
    default void onResult(Object a0) { }
}
