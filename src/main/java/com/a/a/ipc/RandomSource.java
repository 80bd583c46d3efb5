/*
 * Exposes one static SecureRandom shared by every caller of this field.
 */
package com.a.a.ipc;

import java.security.SecureRandom;

public abstract class RandomSource {
  public static final SecureRandom random = new SecureRandom();
}
