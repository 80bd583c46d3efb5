package com.onegravity.sudoku.cloudsync.model;

import com.app.lib.core.Logger;
import com.app.lib.db.SudokuDatabase;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Sets a Folders' package-visible logger and db fields from the given scope, overwriting any
 * values already there.
 */
public final class Folders__MemberInjector implements MemberInjector<Folders> {
  @Override
  public void inject(Folders target, Scope scope) {
    target.logger = scope.getInstance(Logger.class);
    target.db = scope.getInstance(SudokuDatabase.class);
  }
}
