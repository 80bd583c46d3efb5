package com.app.auth;

/**
 * The Google Drive access token did not pass the token check.
 */
public final class InvalidTokenException extends Exception {
    public InvalidTokenException(String message) {
        super(message);
    }
}
