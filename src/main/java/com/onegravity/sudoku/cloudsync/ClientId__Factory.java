/*
 * Builds a ClientId from the Settings and Logger2 instances found in the requesting scope itself,
 * since getTargetScope returns its argument unchanged; every annotation flag reports false.
 */
package com.onegravity.sudoku.cloudsync;

import com.di.modules.Logger2;
import com.di.modules.Settings;

import toothpick.Factory;
import toothpick.Scope;

public final class ClientId__Factory implements Factory<ClientId> {
  @Override
  public ClientId createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Settings preferences = targetScope.getInstance(Settings.class);
    Logger2 logger = targetScope.getInstance(Logger2.class);
    // The logger is passed first and the settings second, the reverse of the lookup order above.
    return new ClientId(logger, preferences);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
