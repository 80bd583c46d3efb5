package com.app.core.injection;

// Project name of Koin's ScopeRegistry (io.insert-koin:koin-core-jvm), as com.a.a.Q8.a: registry is the root scope.
public class KoinContext {
    public final com.a.a.R8.a registry;

    public KoinContext(com.a.a.R8.a rootScope) {
        this.registry = rootScope;
    }
}
