/*
 * Creates SudokuEditActivity instances for Toothpick. The activity is built with its no-argument
 * constructor, and then a SudokuEditActivity__MemberInjector fills its fields from the scope;
 * being unscoped, it uses whatever scope is passed in.
 */
package com.onegravity.sudoku.game;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SudokuEditActivity__Factory implements Factory<SudokuEditActivity> {
  private MemberInjector<SudokuEditActivity> memberInjector = new SudokuEditActivity__MemberInjector();

  @Override
  public SudokuEditActivity createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so injection reads from the caller's scope.
    scope = getTargetScope(scope);

    SudokuEditActivity sudokuEditActivity = new SudokuEditActivity();
    memberInjector.inject(sudokuEditActivity, scope);
    return sudokuEditActivity;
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
