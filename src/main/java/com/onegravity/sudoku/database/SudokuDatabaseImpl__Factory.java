/*
 * Tells Toothpick how to build SudokuDatabaseImpl and where it belongs: instances are bound to the
 * AppScope ancestor of the requesting scope, and construction takes no dependencies from the
 * scope.
 */
package com.onegravity.sudoku.database;

import com.app.core.common.AppScope;

import toothpick.Factory;
import toothpick.Scope;

public final class SudokuDatabaseImpl__Factory implements Factory<SudokuDatabaseImpl> {
  @Override
  public Scope getTargetScope(Scope scope) {
    // Resolves to the ancestor scope registered for AppScope rather than the caller's own scope.
    return scope.getParentScope(AppScope.class);
  }

  @Override
  public SudokuDatabaseImpl createInstance(Scope scope) {
    SudokuDatabaseImpl sudokuDatabaseImpl = new SudokuDatabaseImpl();
    return sudokuDatabaseImpl;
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
    return true;
  }
}
