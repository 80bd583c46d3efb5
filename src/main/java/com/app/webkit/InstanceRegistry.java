/*
 * Each new instance adds itself to the static instances set from its instance initializer.
 */
package com.app.webkit;

import java.util.HashSet;

public final class InstanceRegistry {
  public static final HashSet instances = new HashSet();

  {
    instances.add(this);
  }
}
