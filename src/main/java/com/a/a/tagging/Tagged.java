/*
 * Empty marker interface, extended by TaggedBase.
 */
package com.a.a.tagging;

public interface Tagged {
}
