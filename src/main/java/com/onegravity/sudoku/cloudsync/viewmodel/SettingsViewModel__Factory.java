package com.onegravity.sudoku.cloudsync.viewmodel;

import toothpick.Factory;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings("all")
public final class SettingsViewModel__Factory implements Factory<com.onegravity.sudoku.cloudsync.viewmodel.SettingsViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public com.onegravity.sudoku.cloudsync.viewmodel.SettingsViewModel createInstance(Scope scope) {
    // Preferences and ProviderRegistry are resolved from the scope passed in. Their order matches
    // the constructor and is set by regeneration, not by hand edits.
    Scope targetScope = getTargetScope(scope);
    return new com.onegravity.sudoku.cloudsync.viewmodel.SettingsViewModel(
        targetScope.getInstance(com.soltevik.app.util.Preferences.class),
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

  @Override
  public boolean hasSingletonAnnotation() {
    // A new view model is created for every request, and nothing in this factory keeps one alive
    // between requests.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
