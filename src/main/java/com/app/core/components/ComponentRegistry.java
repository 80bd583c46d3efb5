/*
 * Holds a ComponentSpec with two raw HashSets, bindings and mapBindings, which start empty and are
 * public final fields.
 */
package com.app.core.components;

import java.util.HashSet;

public final class ComponentRegistry {
  public final HashSet bindings = new HashSet<>();
  public final ComponentSpec component;

  public final HashSet mapBindings = new HashSet<>();

  public ComponentRegistry(ComponentSpec component) {
    this.component = component;
  }
}
