/*
 * Injects a SudokuSettingsActivity from a Toothpick scope: the BaseActivity injector sets
 * inherited fields first, then the activity's cloud sync manager and preferences are looked up.
 */
package com.onegravity.sudoku.setting;

import com.app.core.cloudsync.CloudSyncManager;
import com.app.core.common.Preferences;
import com.onegravity.sudoku.util.BaseActivity;
import com.onegravity.sudoku.util.BaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SudokuSettingsActivity__MemberInjector implements MemberInjector<SudokuSettingsActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(SudokuSettingsActivity target, Scope scope) {
    // Runs before the two assignments below so base-class fields are ready first.
    superMemberInjector.inject(target, scope);
    target.cloudSyncManager = scope.getInstance(CloudSyncManager.class);
    target.preferences = scope.getInstance(Preferences.class);
  }
}
