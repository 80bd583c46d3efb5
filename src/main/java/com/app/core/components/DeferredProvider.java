/*
 * Value provider whose delegate starts as UNINITIALIZED. get forwards to whatever delegate is
 * current. addListener hands a ready delegate straight to the listener, or chains the listener
 * into listeners while the delegate is still unset.
 */
package com.app.core.components;

import com.app.core.callbacks.IndexedCallback;
import com.app.core.inject.ProviderListener;
import com.app.core.inject.ValueProvider;
import com.app.tasks.TaskDispatcher;

public final class DeferredProvider implements ValueProvider {
  public static final IndexedCallback PLACEHOLDER = new IndexedCallback(13);
  // Marks that no real provider has been set yet.
  public static final StubProvider UNINITIALIZED = new StubProvider(1);
  public volatile ValueProvider delegate;
  public ProviderListener listeners;

  public DeferredProvider(IndexedCallback listener, ValueProvider delegate) {
    this.listeners = listener;
    this.delegate = delegate;
  }

  public final void addListener(ProviderListener listener) {
    ValueProvider local = delegate;
    if (local != UNINITIALIZED) {
      listener.onProviderAvailable(local);
      return;
    }

    ValueProvider provider = null;
    // The delegate is read again under the lock, since it may have been set after the unlocked
    // read; the listener itself is called after leaving the lock.
    synchronized (this) {
      local = delegate;
      if (local != UNINITIALIZED) {
        provider = local;
      } else {
        // Chain the new listener behind the ones already waiting.
        listeners = new TaskDispatcher(4, listeners, listener);
      }
    }

    if (provider != null) {
      listener.onProviderAvailable(local);
    }
  }

  @Override
  public final Object get() {
    return delegate.get();
  }
}
