/*
 * Creates ScreenToolsImpl for Toothpick by constructor injection, pulling an Android Context,
 * Config and Logger from the target scope. Because the class has no scope annotation, the scope
 * passed in is used directly.
 */
package com.onegravity.sudoku.util.screen;

import android.content.Context;

import com.app.core.common.Logger;
import com.onegravity.sudoku.application.Config;

import toothpick.Factory;
import toothpick.Scope;

public final class ScreenToolsImpl__Factory implements Factory<ScreenToolsImpl> {
  @Override
  public ScreenToolsImpl createInstance(Scope scope) {
    scope = getTargetScope(scope);

    // A Context must be bound in the scope; the three arguments go in constructor order: context,
    // config, logger.
    ScreenToolsImpl screenToolsImpl = new ScreenToolsImpl(scope.getInstance(Context.class),scope.getInstance(Config.class),scope.getInstance(Logger.class));

    return screenToolsImpl;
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
  public boolean hasSingletonAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }
}
