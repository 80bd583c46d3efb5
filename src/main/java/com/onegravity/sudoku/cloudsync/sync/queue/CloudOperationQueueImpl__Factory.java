/*
 * Builds a CloudOperationQueueImpl from a Logger, Preferences, UserId, ClientId, a SyncStatusStore
 * and an OperationStore, all resolved from the scope given to createInstance. The SyncStatusStore
 * requested here is the com.app.core.registry type, a different class from the
 * com.app.common.status store used by the manager and proxy factories, so each is resolved through
 * its own binding.
 */
package com.onegravity.sudoku.cloudsync.sync.queue;

import toothpick.Factory;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings("all")
public final class CloudOperationQueueImpl__Factory implements Factory<com.onegravity.sudoku.cloudsync.sync.queue.CloudOperationQueueImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public com.onegravity.sudoku.cloudsync.sync.queue.CloudOperationQueueImpl createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The six arguments follow the constructor's parameter order, and each lookup runs only after
    // the previous one returns.
    return new com.onegravity.sudoku.cloudsync.sync.queue.CloudOperationQueueImpl(
        targetScope.getInstance(com.app.core.common.Logger.class),
        targetScope.getInstance(com.app.core.common.Preferences.class),
        targetScope.getInstance(com.onegravity.sudoku.cloudsync.UserId.class),
        targetScope.getInstance(com.onegravity.sudoku.cloudsync.ClientId.class),
        targetScope.getInstance(com.app.core.registry.SyncStatusStore.class),
        targetScope.getInstance(com.app.core.messaging.OperationStore.class));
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
