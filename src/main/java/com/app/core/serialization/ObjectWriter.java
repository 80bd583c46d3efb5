/*
 * ObjectOutputStream that writes strings as objects and collections as a count followed by each
 * element.
 */
package com.app.core.serialization;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public final class ObjectWriter extends ObjectOutputStream {
    public final void writeString(String str) throws IOException {
        Intrinsics.checkNotNullParameter(str, "value");
        writeObject(str);
    }

    /**
     * Writes a full four-byte int instead of a single byte.
     */
    @Override
    public final void write(int i) throws IOException {
        writeInt(i);
    }

    public final void writeCollection(ArrayList collection, ElementWriter writer) throws IOException {
        Intrinsics.checkNotNullParameter(collection, "collection");
        // The count comes first, so a reader must read an int before the elements.
        writeInt(collection.size());
        for (Object element : collection) {
            writer.writeElement(element);
        }
    }

    public ObjectWriter(OutputStream outputStream) throws IOException {
        super(outputStream);
    }
}
