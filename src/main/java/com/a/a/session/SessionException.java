/*
 * Checked exception that passes both a message and an underlying cause to Exception.
 */
package com.a.a.session;

public final class SessionException extends Exception {
  public SessionException(String message, Throwable cause) {
    super(message, cause);
  }
}
