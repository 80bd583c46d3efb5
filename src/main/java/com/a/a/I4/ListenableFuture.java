/*
 * Future that also accepts listeners to run on a given Executor.
 */
package com.a.a.I4;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture extends Future {
    void addListener(Runnable runnable, Executor executor);
}
