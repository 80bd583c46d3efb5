/*
 * Gives each thread its own Random from a thread-local holder, so threads share no generator
 * state.
 */
package com.a.a.random;

import kotlin.jvm.internal.Intrinsics;
import com.app.core.util.ThreadLocalHolder;

import java.util.Random;

public final class ThreadLocalRandomProvider extends RandomProvider {
    public final ThreadLocalHolder threadLocal = new ThreadLocalHolder(9);

    @Override
    public final Random getRandom() {
        // Fails fast with an exception if the holder yields null.
        Object obj = threadLocal.get();
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (Random) obj;
    }
}
