/*
 * Pairs a Key with a nullability flag; keys that differ only in the flag are unequal and usually
 * hash differently.
 */
package com.app.core.components;

public final class CacheKey {
  public final Key key;
  public final boolean isNullable;

  public CacheKey(Key key, boolean isNullable) {
    this.key = key;
    this.isNullable = isNullable;
  }

  @Override
  public final boolean equals(Object obj) {
    return obj instanceof CacheKey
        && ((CacheKey) obj).key.equals(key)
        && ((CacheKey) obj).isNullable == isNullable;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Multiplication binds before ^, so this step yields 1000003 ^ key.hashCode().
    result = 1000003 * result ^ key.hashCode();
    result = 1000003 * result ^ Boolean.valueOf(isNullable).hashCode();
    return result;
  }
}
