/*
 * Supplies SudokuSettingsActivity objects to Toothpick. Each one is constructed without arguments
 * and then passed to SudokuSettingsActivity__MemberInjector, which fills its fields from the scope
 * returned by getTargetScope.
 */
package com.onegravity.sudoku.setting;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SudokuSettingsActivity__Factory implements Factory<SudokuSettingsActivity> {
  private MemberInjector<SudokuSettingsActivity> memberInjector = new SudokuSettingsActivity__MemberInjector();

  @Override
  public SudokuSettingsActivity createInstance(Scope scope) {
    // The target scope is the incoming one unchanged, since the activity carries no scope
    // annotation.
    scope = getTargetScope(scope);

    SudokuSettingsActivity sudokuSettingsActivity = new SudokuSettingsActivity();
    memberInjector.inject(sudokuSettingsActivity, scope);
    return sudokuSettingsActivity;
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
