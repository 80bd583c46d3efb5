/*
 * Takes no lock, which kotlin's SynchronizedLazyImpl accepts.
 */
package com.a.a.z7;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

// Scrambled name of kotlin's SynchronizedLazyImpl: hands on to LazyKt.lazy(initializer).
public final class i<T> implements d<T>, Serializable {
    private final kotlin.Lazy<T> lazy;

    public i(Function0<? extends T> initializer) { this.lazy = kotlin.LazyKt.lazy(initializer); }

    @Override public T getValue() { return lazy.getValue(); }
    @Override public boolean isInitialized() { return lazy.isInitialized(); }
    @Override public String toString() { return lazy.toString(); }
}
