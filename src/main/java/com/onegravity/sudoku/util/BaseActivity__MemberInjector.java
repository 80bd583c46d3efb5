/*
 * Sets the fields BaseActivity declares for injection (logger, cloud sync manager, provider
 * lifecycle proxy and banner ads) from a Toothpick scope. The injectors of SudokuEditActivity,
 * SudokuSettingsActivity and InterstitialActivity call it before setting their own fields.
 */
package com.onegravity.sudoku.util;

import com.app.core.ads.BannerAds;
import com.app.core.cloudsync.CloudSyncManager;
import com.app.core.common.Logger;
import com.onegravity.sudoku.cloudsync.provider.ProviderLifecycleProxy;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseActivity__MemberInjector implements MemberInjector<BaseActivity> {
  @Override
  public void inject(BaseActivity target, Scope scope) {
    target.logger = scope.getInstance(Logger.class);
    target.cloudSyncManager = scope.getInstance(CloudSyncManager.class);
    target.providerLifecycleProxy = scope.getInstance(ProviderLifecycleProxy.class);
    target.bannerAds = scope.getInstance(BannerAds.class);
  }
}
