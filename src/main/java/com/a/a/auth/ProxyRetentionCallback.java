/*
 * Action object with two uses, decided by what context holds. run casts it to an AuthProvider,
 * marks it signed in, and publishes a SignOutSession when the flag is true or a
 * DefaultProviderSession otherwise. onSuccess casts it to a Context and stores the flag under
 * proxy_retention in a preferences file of the same name.
 */
package com.a.a.auth;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class ProxyRetentionCallback implements io.reactivex.functions.Action {
    // a Context when used as success listener, the AuthProvider when run as action
    public final Object context;
    public final boolean label;

    public ProxyRetentionCallback(Object context, boolean label) {
        this.context = context;
        this.label = label;
    }

    public void onSuccess(Object obj) {
        Void unused = (Void) obj;
        Context context = (Context) this.context;
        boolean proxyRetention = this.label;
        SharedPreferences.Editor editor = context.getSharedPreferences("proxy_retention", 0).edit();
        editor.putBoolean("proxy_retention", proxyRetention);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    @Override
    public void run() {
        boolean proxyRetention = this.label;
        AuthProvider provider = (AuthProvider) this.context;
        Intrinsics.checkNotNullParameter(provider, "this$0");
        provider.setSignedInState(true);
        provider.pendingActions.accept(proxyRetention ? new SignOutSession(provider, null) : new DefaultProviderSession(provider));
        provider.logger.getClass();
    }
}
