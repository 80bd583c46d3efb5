package com.google.android.gms.auth;

import android.content.Context;

/** Stand-in for com.google.android.gms.auth.GoogleAuthUtil (not on Maven Central): a fixed local token per account. */
public final class GoogleAuthUtil {
    public static String getToken(Context context, String accountName, String scope) throws java.io.IOException, GoogleAuthException {
        return "local-token-" + accountName;
    }

    public static void clearToken(Context context, String token) {
    }
}
