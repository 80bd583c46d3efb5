/*
 * Assembles an FCMMessageSenderImpl from a Logger2, a UserId and a ClientId taken from the
 * caller's scope. getTargetScope passes that scope through unchanged, and the false annotation
 * flags mean Toothpick neither caches nor releases the result.
 */
package com.onegravity.sudoku.cloudsync.sync.fcm;

import toothpick.Factory;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings("all")
public final class FCMMessageSenderImpl__Factory implements Factory<com.onegravity.sudoku.cloudsync.sync.fcm.FCMMessageSenderImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public com.onegravity.sudoku.cloudsync.sync.fcm.FCMMessageSenderImpl createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The three lookups follow the constructor's parameter order; UserId and ClientId are distinct
    // types, so swapping them would fail to compile rather than silently mix them up.
    return new com.onegravity.sudoku.cloudsync.sync.fcm.FCMMessageSenderImpl(
        targetScope.getInstance(com.di.modules.Logger2.class),
        targetScope.getInstance(com.onegravity.sudoku.cloudsync.UserId.class),
        targetScope.getInstance(com.onegravity.sudoku.cloudsync.ClientId.class));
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
