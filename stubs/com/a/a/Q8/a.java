package com.a.a.Q8;

import com.app.core.injection.KoinContext;

import org.koin.core.registry.ScopeRegistry;

// Scrambled name of Koin's ScopeRegistry (io.insert-koin:koin-core-jvm): d is the root scope, e its qualifier.
public final class a extends KoinContext {
    public static final com.a.a.P8.b e = new com.a.a.P8.b(ScopeRegistry.Companion.getRootScopeQualifier());
    public final com.a.a.R8.a d;

    public a(ScopeRegistry registry) {
        super(new com.a.a.R8.a(registry.getRootScope()));
        this.d = this.registry;
    }
}
