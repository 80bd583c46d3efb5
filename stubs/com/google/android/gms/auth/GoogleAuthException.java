package com.google.android.gms.auth;

/** Stand-in for com.google.android.gms.auth.GoogleAuthException (not on Maven Central). */
public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
