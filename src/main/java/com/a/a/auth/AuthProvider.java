/*
 * Base for sign-in providers that tracks sign-in progress and signed-in state in two atomic flags,
 * opens one shared preferences file with a single editor, and publishes ProviderSession events on
 * a relay. startSignIn runs the subclass's Completable, and on completion ProxyRetentionCallback
 * marks the provider signed in. signOut revokes credentials and clears both flags. Equality
 * depends only on getType.
 */
package com.a.a.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import com.app.core.provider.ProviderType;
import com.di.modules.Logger2;
import com.app.core.platform2.ActionWrapper;

import io.reactivex.Completable;
import com.jakewharton.rxrelay2.PublishRelay;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AuthProvider {
    public final Context appContext;
    public final PublishRelay pendingActions;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor prefsEditor;
    public final Logger2 logger;
    public final AtomicBoolean signInInProgress = new AtomicBoolean(false);
    public final AtomicBoolean signedIn = new AtomicBoolean(false);

    public AuthProvider(Logger2 logger, Context appContext) {
        this.logger = logger;
        this.appContext = appContext;
        PublishRelay publishSubject = PublishRelay.create();
        this.pendingActions = publishSubject;
        // Mode 0 opens the file privately; every subclass opens this same file name.
        SharedPreferences sharedPreferences = this.appContext.getSharedPreferences("cloud_storage_prefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
        SharedPreferences.Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        this.prefsEditor = editor;
    }

    public abstract String getName();

    public abstract Completable createSignInTask(Activity activity, boolean force);

    public abstract ProviderType getType();

    public void onActivityAttached(Activity activity) {
    }

    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }

    public abstract void revokeCredentials();

    /**
     * Credentials are revoked before the flags are cleared and SignOutAllSession is published, so
     * listeners see a settled state.
     */
    public final void signOut() {
        revokeCredentials();
        this.logger.logDebug("Successfully signed out of " + getType());
        this.setSignedInState(false);
        this.pendingActions.accept(new SignOutAllSession(this, null));
    }

    public final void startSignIn(Activity activity, boolean force, boolean proxyRetention) {
        // getAndSet claims the flag atomically: if a sign-in was already running and force is
        // false, only a SignInSession with a message is published; with force true a new task
        // starts anyway.
        if (this.signInInProgress.getAndSet(true) && !force) {
            this.pendingActions.accept(new SignInSession(this, "Sign-in already in process."));
        } else {
            Completable task = this.createSignInTask(activity, force);
            ProxyRetentionCallback proxyCallback = new ProxyRetentionCallback(this, proxyRetention);
            ActionWrapper actionWrapper = new ActionWrapper(15, this);
            // Completion runs ProxyRetentionCallback.run, which sets the signed-in state and
            // publishes a session chosen by proxyRetention; errors go to the ActionWrapper.
            task.subscribe(proxyCallback, actionWrapper);
        }
    }

    public final synchronized void setSignedInState(boolean signedIn) {
        this.signInInProgress.set(false);
        this.signedIn.set(signedIn);
    }

    /**
     * For example, key "token" on a subclass named MyProvider gives "token_MyProvider".
     */
    public final String keyForProvider(String key) {
        return key + "_" + getClass().getSimpleName();
    }

    /**
     * Two providers are equal whenever getType returns the same value, regardless of class;
     * hashCode uses that value too, so the two stay consistent.
     */
    @Override
    public final boolean equals(Object other) {
        if ((other instanceof AuthProvider) && ((AuthProvider) other).getType() == this.getType()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.getType().hashCode();
    }
}
