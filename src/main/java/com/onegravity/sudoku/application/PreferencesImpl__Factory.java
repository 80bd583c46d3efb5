package com.onegravity.sudoku.application;

import android.content.Context;

import com.app.lib.application.AppScope;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Context comes from the AppScope ancestor found by getTargetScope below.
 */
public final class PreferencesImpl__Factory implements Factory<PreferencesImpl> {
  @Override
  public PreferencesImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class);
    return new PreferencesImpl(context);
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
    // Resolves in the nearest ancestor scope bound to AppScope, not in the requesting
    // scope.
    return scope.getParentScope(AppScope.class);
  }
}
