package com.a.a.auth;

import com.a.a.M7.h;

/**
 * Published with no label after a sign-in where proxy retention is off.
 */
public final class DefaultProviderSession extends ProviderSession {
    public DefaultProviderSession(AuthProvider providerFacade) {
        super(providerFacade, null);
        h.e(providerFacade, "providerFacade");
    }
}
