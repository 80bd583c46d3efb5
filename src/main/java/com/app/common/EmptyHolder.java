/*
 * A final class with no fields or methods.
 */
package com.app.common;

public final class EmptyHolder {
}
