/*
 * Produces a CloudSyncManagerEvents from a Logger and a Preferences, both from the
 * com.app.core.common package, resolved in the scope given to createInstance.
 */
package com.onegravity.sudoku.cloudsync.sync.manager;

import toothpick.Factory;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings("all")
public final class CloudSyncManagerEvents__Factory implements Factory<com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerEvents> {
  @Override
  @SuppressWarnings("unchecked")
  public com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerEvents createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerEvents(
        targetScope.getInstance(com.app.core.common.Logger.class),
        targetScope.getInstance(com.app.core.common.Preferences.class));
  }

  /**
   * Returning the incoming scope means dependencies are resolved wherever the request was made
   * instead of in a fixed annotated scope, which matches hasScopeAnnotation returning false.
   */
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

  /**
   * Because this is false, Toothpick does not keep the built instance as a singleton.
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
