/*
 * Single-method contract that writes a value against an untyped context object and may throw
 * IOException.
 */
package com.app.encode;

import java.io.IOException;

public interface ValueWriter {
    void write(Object value, Object context) throws IOException;
}
