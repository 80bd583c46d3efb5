/*
 * Assigns a SudokuManageListFragment's cloud sync, database and banner-ad fields from a Toothpick
 * scope; with no base-class injector, these three lookups are all it does.
 */
package com.onegravity.sudoku.manage;

import com.app.core.ads.BannerAds;
import com.app.core.cloudsync.CloudSyncManager;
import com.app.core.database.SudokuDatabase;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SudokuManageListFragment__MemberInjector implements MemberInjector<SudokuManageListFragment> {
  @Override
  public void inject(SudokuManageListFragment target, Scope scope) {
    target.cloudSyncManager = scope.getInstance(CloudSyncManager.class);
    target.db = scope.getInstance(SudokuDatabase.class);
    target.bannerAds = scope.getInstance(BannerAds.class);
  }
}
