/*
 * Memoizing provider: the first get calls the wrapped provider once under double-checked locking
 * and caches the result, which later calls read without locking.
 */
package com.app.core.components;

import com.app.core.inject.ValueProvider;

public final class LazyProvider implements ValueProvider {
  public static final Object UNSET = new Object();

  public volatile ValueProvider provider;
  public volatile Object value = UNSET;

  public LazyProvider(ValueProvider provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    Object localValue = value;
    if (localValue == UNSET) {
      synchronized (this) {
        localValue = value;
        if (localValue == UNSET) {
          value = localValue = provider.get();
          // Releases the wrapped provider; because UNSET rather than null marks the empty state, a
          // null result is cached as well.
          this.provider = null;
        }
      }
    }
    return localValue;
  }
}
