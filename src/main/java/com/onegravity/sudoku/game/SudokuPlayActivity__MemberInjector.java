/*
 * Populates a SudokuPlayActivity's injectable fields from a Toothpick scope. It chains through
 * InterstitialActivity__MemberInjector, which itself chains to the BaseActivity injector, so
 * fields declared up the class hierarchy are set before the play activity's own cloud sync,
 * preferences, config, database, logger and screen-tools fields.
 */
package com.onegravity.sudoku.game;

import com.app.core.cloudsync.CloudSyncManager;
import com.app.core.common.Logger;
import com.app.core.common.Preferences;
import com.app.core.database.SudokuDatabase;
import com.app.core.screen.ScreenTools;
import com.onegravity.sudoku.application.Config;
import com.onegravity.sudoku.util.ads.InterstitialActivity;
import com.onegravity.sudoku.util.ads.InterstitialActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SudokuPlayActivity__MemberInjector implements MemberInjector<SudokuPlayActivity> {
  private MemberInjector<InterstitialActivity> superMemberInjector = new InterstitialActivity__MemberInjector();

  @Override
  public void inject(SudokuPlayActivity target, Scope scope) {
    // Must stay first so inherited fields are in place before this class's own assignments.
    superMemberInjector.inject(target, scope);
    target.cloudSyncManager = scope.getInstance(CloudSyncManager.class);
    target.preferences = scope.getInstance(Preferences.class);
    target.config = scope.getInstance(Config.class);
    target.db = scope.getInstance(SudokuDatabase.class);
    target.logger = scope.getInstance(Logger.class);
    target.screenTools = scope.getInstance(ScreenTools.class);
  }
}
