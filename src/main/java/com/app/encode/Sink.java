/*
 * Chainable output that takes string or boolean values; each add returns a Sink and may throw
 * IOException.
 */
package com.app.encode;

import java.io.IOException;

public interface Sink {
    Sink add(String value) throws IOException;

    Sink add(boolean value) throws IOException;
}
