/*
 * Identifies a binding by its type plus a qualifier annotation class; equality and hashing use
 * both, and toString drops the qualifier when it is DefaultQualifier.
 */
package com.app.core.components;

public final class Key {
  public final Class type;
  public final Class qualifier;

  public Key(Class qualifier, Class type) {
    this.qualifier = qualifier;
    this.type = type;
  }

  public static Key ofType(Class type) {
    return new Key(DefaultQualifier.class, type);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    Key k = (Key) obj;
    return type.equals(k.type) && qualifier.equals(k.qualifier);
  }

  @Override
  public final int hashCode() {
    return 31 * type.hashCode() + qualifier.hashCode();
  }

  @Override
  public final String toString() {
    Class t = type;
    Class q = qualifier;
    // Key.ofType(String.class) prints "java.lang.String", while qualifier com.x.Q prints "@com.x.Q
    // java.lang.String".
    if (q == DefaultQualifier.class) {
      return t.getName();
    } else {
      return '@' + q.getName() + ' ' + t.getName();
    }
  }
}
