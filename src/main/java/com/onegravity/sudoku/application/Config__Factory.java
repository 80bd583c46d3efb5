package com.onegravity.sudoku.application;

import android.content.Context;

import com.app.lib.application.AppScope;
import com.app.lib.application.Preferences;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Dependencies come from the AppScope ancestor found by getTargetScope below.
 */
public final class Config__Factory implements Factory<Config> {
  @Override
  public Config createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class);
    Preferences preferences = targetScope.getInstance(Preferences.class);
    return new Config(context, preferences);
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
   * Kept true together with the AppScope lookup in getTargetScope.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Resolves in the nearest ancestor scope bound to AppScope, not in the scope that
    // asked for the instance.
    return scope.getParentScope(AppScope.class);
  }
}
