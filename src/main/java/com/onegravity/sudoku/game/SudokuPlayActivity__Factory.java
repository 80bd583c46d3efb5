/*
 * Builds SudokuPlayActivity instances for Toothpick by calling the no-argument constructor and
 * then handing the new object to SudokuPlayActivity__MemberInjector to fill its fields from the
 * scope.
 */
package com.onegravity.sudoku.game;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SudokuPlayActivity__Factory implements Factory<SudokuPlayActivity> {
  private MemberInjector<SudokuPlayActivity> memberInjector = new SudokuPlayActivity__MemberInjector();

  @Override
  public SudokuPlayActivity createInstance(Scope scope) {
    // No scope annotation applies, so the target scope is the one supplied and dependencies are
    // looked up there.
    scope = getTargetScope(scope);

    SudokuPlayActivity sudokuPlayActivity = new SudokuPlayActivity();
    memberInjector.inject(sudokuPlayActivity, scope);
    return sudokuPlayActivity;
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
