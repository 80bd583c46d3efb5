package com.onegravity.sudoku.cloudsync;

import com.app.lib.core.Logger;
import com.app.lib.core.Preferences;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Every call builds a new ClientId; no singleton or releasable flag is set.
 */
public final class ClientId__Factory implements Factory<ClientId> {
  @Override
  public ClientId createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Preferences preferences = targetScope.getInstance(Preferences.class);
    Logger logger = targetScope.getInstance(Logger.class);
    return new ClientId(preferences, logger);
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

  /**
   * False, so getTargetScope returns the requesting scope itself.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Preferences and Logger come from whichever scope requested the ClientId.
    return scope;
  }
}
