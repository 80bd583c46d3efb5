/*
 * Lets Toothpick create a SudokuManageListFragment. A new fragment comes from the no-argument
 * constructor, and SudokuManageListFragment__MemberInjector then sets its database, cloud sync and
 * banner-ad fields using the caller's scope.
 */
package com.onegravity.sudoku.manage;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SudokuManageListFragment__Factory implements Factory<SudokuManageListFragment> {
  private MemberInjector<SudokuManageListFragment> memberInjector = new SudokuManageListFragment__MemberInjector();

  @Override
  public SudokuManageListFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);

    // Fields are injected only after construction, so they are still unset while the constructor
    // runs.
    SudokuManageListFragment sudokuManageListFragment = new SudokuManageListFragment();
    memberInjector.inject(sudokuManageListFragment, scope);
    return sudokuManageListFragment;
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

  /**
   * False here matches getTargetScope returning its input: the fragment is not tied to a
   * particular scope.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
