/*
 * On every call, builds a new TypedHolder of kind 2 around the RequestContext provided by the
 * Dependency, cast to ModuleFactory.
 */
package com.a.a.session;

public final class ScopedSupplier implements ViewSupplier {
    public final Dependency source;

    public ScopedSupplier(Dependency dependency) {
        this.source = dependency;
    }

    @Override
    public final Object zzb() {
        Checks.checkNotNull(AdExecutors.DEFAULT);
        RequestContext context = ((ModuleFactory) this.source).provide();
        return new TypedHolder(2, context);
    }
}
