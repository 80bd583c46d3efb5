/*
 * Wires CloudSyncManagerImpl from seven dependencies: Preferences, SyncTimer, SyncStatusStore and
 * UserId, plus the CloudSyncManagerFCM, CloudSyncManagerEvents and CloudSyncManagerLifecycle
 * objects. Each comes from the passed-in scope, so all of them exist before the constructor runs.
 */
package com.onegravity.sudoku.cloudsync.sync.manager;

import toothpick.Factory;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings("all")
public final class CloudSyncManagerImpl__Factory implements Factory<com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerImpl createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookups run left to right in argument order; an exception in any one, for example no binding
    // for SyncTimer, stops the build before later parts such as the lifecycle object are
    // requested.
    return new com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerImpl(
        targetScope.getInstance(com.app.common.core.Preferences.class),
        targetScope.getInstance(com.app.common.timer.SyncTimer.class),
        targetScope.getInstance(com.app.common.status.SyncStatusStore.class),
        targetScope.getInstance(com.onegravity.sudoku.cloudsync.UserId.class),
        targetScope.getInstance(com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerFCM.class),
        targetScope.getInstance(com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerEvents.class),
        targetScope.getInstance(com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerLifecycle.class));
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
