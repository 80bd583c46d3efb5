/*
 * Session published after sign-in completes when proxy retention was requested.
 */
package com.a.a.auth;

public final class SignOutSession extends ProviderSession {
    public SignOutSession(AuthProvider authProvider, String str) {
        super(authProvider, str);
    }
}
