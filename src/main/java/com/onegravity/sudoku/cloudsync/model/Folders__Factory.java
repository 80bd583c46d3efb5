/*
 * Creates a Folders through its no-argument constructor, which already injects from
 * "ApplicationScope". The member injector then sets the same fields again from the requesting
 * scope, which getTargetScope returns unchanged, so those later instances are the ones kept.
 */
package com.onegravity.sudoku.cloudsync.model;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class Folders__Factory implements Factory<Folders> {
  private MemberInjector<Folders> memberInjector = new Folders__MemberInjector();

  @Override
  public Folders createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Folders folders = new Folders();
    // This second injection overwrites the logger and db set by the constructor.
    memberInjector.inject(folders, targetScope);
    return folders;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
