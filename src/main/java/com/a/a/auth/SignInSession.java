/*
 * Session carrying a message, published when a non-forced sign-in finds one already running.
 */
package com.a.a.auth;

public final class SignInSession extends ProviderSession {
    public SignInSession(AuthProvider authProvider, String str) {
        super(authProvider, str);
    }
}
