/*
 * Single-method interface for any type that reports an int size.
 */
package com.a.a.failures;

public interface Sized {
    int size();
}
