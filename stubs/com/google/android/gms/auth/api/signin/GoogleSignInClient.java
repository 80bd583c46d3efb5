package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/** Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (not on Maven Central): a sign-in intent that carries no UI. */
public final class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
