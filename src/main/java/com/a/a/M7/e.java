/*
 * Empty abstract class with no members or behavior of its own.
 */
package com.a.a.M7;

public abstract class e {
}
