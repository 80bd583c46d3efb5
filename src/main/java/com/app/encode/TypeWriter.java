/*
 * Adds no members to ValueWriter, so it is the same write contract under another type.
 */
package com.app.encode;

public interface TypeWriter extends ValueWriter {
}
