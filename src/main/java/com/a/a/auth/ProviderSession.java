/*
 * Base for published session events, pairing the emitting provider with an optional text label.
 */
package com.a.a.auth;

public abstract class ProviderSession {
    public final AuthProvider facade;
    public final String label;

    public ProviderSession(AuthProvider authProvider, String label) {
        this.facade = authProvider;
        this.label = label;
    }
}
