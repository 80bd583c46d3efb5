/*
 * Fills an InterstitialActivity from a Toothpick scope by running the BaseActivity injector and
 * then setting its config and banner-ad fields. SudokuPlayActivity__MemberInjector reaches
 * BaseActivity's fields through this class.
 */
package com.onegravity.sudoku.util.ads;

import com.app.core.ads.BannerAds;
import com.onegravity.sudoku.application.Config;
import com.onegravity.sudoku.util.BaseActivity;
import com.onegravity.sudoku.util.BaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class InterstitialActivity__MemberInjector implements MemberInjector<InterstitialActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(InterstitialActivity target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.config = scope.getInstance(Config.class);
    target.bannerAds = scope.getInstance(BannerAds.class);
  }
}
