package com.onegravity.sudoku.cloudsync.viewmodel;

import toothpick.Factory;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings("all")
public final class InstructionsViewModel__Factory implements Factory<com.onegravity.sudoku.cloudsync.viewmodel.InstructionsViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public com.onegravity.sudoku.cloudsync.viewmodel.InstructionsViewModel createInstance(
      Scope scope) {
    // The view model shares its provider registry with other consumers only if the requesting scope
    // binds a single ProviderRegistry instance.
    Scope targetScope = getTargetScope(scope);
    return new com.onegravity.sudoku.cloudsync.viewmodel.InstructionsViewModel(
        targetScope.getInstance(com.soltevik.app.util.Logger.class),
        targetScope.getInstance(com.soltevik.app.registry.ProviderRegistry.class));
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

  /**
   * This is not a singleton, so each request creates a new view model with its own Logger and
   * status store lookups.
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
