/*
 * Unchecked exception carrying a message, optionally with the cause that produced it.
 */
package com.app.core.components;

public final class DependencyException extends RuntimeException {
  public DependencyException(String msg) {
    super(msg);
  }

  public DependencyException(String message, Throwable cause) {
    super(message, cause);
  }
}
