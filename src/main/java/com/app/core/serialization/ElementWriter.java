/*
 * Callback that writes one element, used by ObjectWriter.writeCollection.
 */
package com.app.core.serialization;

import java.io.IOException;

public interface ElementWriter {
    void writeElement(Object obj) throws IOException;
}
