package com.app.core.components;

import com.app.core.errors.BaseException;

/**
 * Carries only a message, with no cause attached.
 */
public final class LookupException extends BaseException {
  public LookupException(String message) {
    super(message);
  }
}
