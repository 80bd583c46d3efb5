/*
 * Builds a ProviderLifecycleProxy for Toothpick by taking its single SyncStatusStore dependency
 * from the scope given to createInstance and passing it to the constructor. No scope, singleton or
 * releasable flag is set, so nothing ties the created object to a particular scope.
 */
package com.onegravity.sudoku.cloudsync.provider;

import toothpick.Factory;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings("all")
public final class ProviderLifecycleProxy__Factory implements Factory<com.onegravity.sudoku.cloudsync.provider.ProviderLifecycleProxy> {
  @Override
  @SuppressWarnings("unchecked")
  public com.onegravity.sudoku.cloudsync.provider.ProviderLifecycleProxy createInstance(
      Scope scope) {
    // getTargetScope returns its argument, so the store is looked up in the caller's own scope.
    Scope targetScope = getTargetScope(scope);
    return new com.onegravity.sudoku.cloudsync.provider.ProviderLifecycleProxy(
        targetScope.getInstance(com.app.common.status.SyncStatusStore.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
