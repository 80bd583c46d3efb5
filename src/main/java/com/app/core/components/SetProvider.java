/*
 * Builds a set lazily: the first get resolves each provider in pendingProviders into a set backed
 * by a ConcurrentHashMap and drops the pending set; each call returns an unmodifiable view.
 */
package com.app.core.components;

import com.app.core.inject.ValueProvider;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class SetProvider implements ValueProvider {
  public volatile Set values;
  public volatile Set pendingProviders;

  @Override
  public final Object get() {
    if (values == null) {
      synchronized (this) {
        if (values == null) {
          values = Collections.newSetFromMap(new ConcurrentHashMap<>());
          synchronized (this) {
            // Resolve every pending provider once, then drop them.
            for (ValueProvider provider : (Set<ValueProvider>) pendingProviders) {
              values.add(provider.get());
            }
            pendingProviders = null;
          }
        }
      }
    }
    // The view reads through to the live set, so callers can read it but cannot add or remove
    // elements.
    return Collections.unmodifiableSet(values);
  }
}
