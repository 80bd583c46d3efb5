/*
 * Creates a ProviderRegistryImpl by resolving Preferences, Logger, Config and an Android Context
 * from the given scope and passing them by position to its constructor. All five annotation flags
 * report false, so the factory asks for neither caching nor scope binding, and each createInstance
 * call builds a new registry.
 */
package com.onegravity.sudoku.cloudsync.provider.registry;

import toothpick.Factory;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings("all")
public final class ProviderRegistryImpl__Factory implements Factory<com.onegravity.sudoku.cloudsync.provider.registry.ProviderRegistryImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public com.onegravity.sudoku.cloudsync.provider.registry.ProviderRegistryImpl createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments are evaluated left to right, so if one lookup throws, the later ones never run and
    // no registry is built.
    return new com.onegravity.sudoku.cloudsync.provider.registry.ProviderRegistryImpl(
        targetScope.getInstance(com.soltevik.core.common.Preferences.class),
        targetScope.getInstance(com.soltevik.core.common.Logger.class),
        targetScope.getInstance(com.onegravity.sudoku.application.Config.class),
        targetScope.getInstance(android.content.Context.class));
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
