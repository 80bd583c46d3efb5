/*
 * Unlabelled session published after sign-in completes without proxy retention.
 */
package com.a.a.auth;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultProviderSession extends ProviderSession {
    public DefaultProviderSession(AuthProvider providerFacade) {
        super(providerFacade, null);
        Intrinsics.checkNotNullParameter(providerFacade, "providerFacade");
    }
}
