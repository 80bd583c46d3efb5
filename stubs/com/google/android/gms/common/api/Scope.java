package com.google.android.gms.common.api;

/** Stand-in for com.google.android.gms.common.api.Scope (not on Maven Central). */
public final class Scope {
    private final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }

    public String getScopeUri() {
        return scopeUri;
    }
}
