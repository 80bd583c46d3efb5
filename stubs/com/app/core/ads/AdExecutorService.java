// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.ads;

public interface AdExecutorService extends com.app.core.ads.AdExecutor {
    default <R> R submit(Object a0) { return null; }
}
