/*
 * Supplies CloudSyncManagerLifecycle instances built from a Logger2 found in the caller's scope;
 * CloudSyncManagerImpl's factory requests this type as its last constructor argument.
 */
package com.onegravity.sudoku.cloudsync.sync.manager;

import toothpick.Factory;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings("all")
public final class CloudSyncManagerLifecycle__Factory implements Factory<com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerLifecycle> {
  @Override
  @SuppressWarnings("unchecked")
  public com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerLifecycle createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerLifecycle(
        targetScope.getInstance(com.di.modules.Logger2.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Passing the scope through unchanged keeps the Logger2 lookup in the requesting scope.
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

  /**
   * With no singleton flag, two separate requests for this type through this factory yield two
   * different lifecycle objects.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
