/*
 * Unlabelled session that AuthProvider.signOut publishes after revoking credentials and clearing
 * flags.
 */
package com.a.a.auth;

public final class SignOutAllSession extends ProviderSession {
    public SignOutAllSession(AuthProvider authProvider, String str) {
        super(authProvider, str);
    }
}
