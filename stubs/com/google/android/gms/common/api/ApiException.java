package com.google.android.gms.common.api;

/** Stand-in for com.google.android.gms.common.api.ApiException (not on Maven Central). */
public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
