/*
 * Declares an empty interface named Notifier that has no members.
 */
package com.a.a.callbacks;

public interface Notifier {
}
