/*
 * Fills the injectable fields of a SudokuEditActivity from a Toothpick scope. It first delegates
 * to the BaseActivity injector for inherited fields, then assigns the activity's own cloud sync,
 * config, preferences, database and screen-tools fields.
 */
package com.onegravity.sudoku.game;

import com.app.core.cloudsync.CloudSyncManager;
import com.app.core.common.Preferences;
import com.app.core.database.SudokuDatabase;
import com.app.core.screen.ScreenTools;
import com.onegravity.sudoku.application.Config;
import com.onegravity.sudoku.util.BaseActivity;
import com.onegravity.sudoku.util.BaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SudokuEditActivity__MemberInjector implements MemberInjector<SudokuEditActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(SudokuEditActivity target, Scope scope) {
    // Base-class fields (logger, cloud sync, provider proxy, banner ads) are filled before this
    // class's own fields.
    superMemberInjector.inject(target, scope);
    target.cloudSyncManager = scope.getInstance(CloudSyncManager.class);
    target.config = scope.getInstance(Config.class);
    target.preferences = scope.getInstance(Preferences.class);
    target.db = scope.getInstance(SudokuDatabase.class);
    target.screenTools = scope.getInstance(ScreenTools.class);
  }
}
