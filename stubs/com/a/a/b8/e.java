package com.a.a.b8;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

// Scrambled name of kotlinx-coroutines' ContextScope: a CoroutineScope over the given context.
public final class e implements CoroutineScope {
    private final CoroutineContext context;

    public e(CoroutineContext context) { this.context = context; }

    @Override public CoroutineContext getCoroutineContext() { return context; }

    @Override public String toString() { return "CoroutineScope(coroutineContext=" + context + ')'; }
}
