/*
 * Creates a CloudSyncManagerFCM whose only dependency is a Logger looked up in the caller's scope,
 * building a new instance on every createInstance call.
 */
package com.onegravity.sudoku.cloudsync.sync.manager;

import toothpick.Factory;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings("all")
public final class CloudSyncManagerFCM__Factory implements Factory<com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerFCM> {
  @Override
  @SuppressWarnings("unchecked")
  public com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerFCM createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The manager returned here is also a constructor argument of CloudSyncManagerImpl, whose
    // factory obtains it through the same kind of scope lookup.
    return new com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerFCM(
        targetScope.getInstance(com.app.core.common.Logger.class));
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
