/*
 * Constructs BannerAdsImpl for Toothpick through constructor injection: the Logger and Config it
 * needs are fetched from the target scope and passed as arguments, with no separate member
 * injection step.
 */
package com.onegravity.sudoku.util.ads;

import com.app.core.common.Logger;
import com.onegravity.sudoku.application.Config;

import toothpick.Factory;
import toothpick.Scope;

public final class BannerAdsImpl__Factory implements Factory<BannerAdsImpl> {
  @Override
  public BannerAdsImpl createInstance(Scope scope) {
    scope = getTargetScope(scope);

    // Argument order matches the constructor, with the logger first and then the config.
    BannerAdsImpl bannerAdsImpl = new BannerAdsImpl(scope.getInstance(Logger.class),scope.getInstance(Config.class));

    return bannerAdsImpl;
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
