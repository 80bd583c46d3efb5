/*
 * Extends ValueWriter without adding any members, giving the same write contract under a separate
 * type.
 */
package com.app.encode;

public interface ObjectWriter extends ValueWriter {
}
