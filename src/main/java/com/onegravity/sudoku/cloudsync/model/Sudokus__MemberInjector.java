package com.onegravity.sudoku.cloudsync.model;

import com.app.lib.core.Logger;
import com.app.lib.db.SudokuDatabase;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Sets a Sudokus' package-visible logger and db fields from the given scope, overwriting any
 * values already there.
 */
public final class Sudokus__MemberInjector implements MemberInjector<Sudokus> {
  @Override
  public void inject(Sudokus target, Scope scope) {
    target.logger = scope.getInstance(Logger.class);
    target.db = scope.getInstance(SudokuDatabase.class);
  }
}
