/*
 * Chainable contract that writes one named field per call, with overloads for objects and for the
 * int, long, double and boolean primitives. Each add returns a context for the next call and may
 * throw IOException.
 */
package com.app.encode;

import java.io.IOException;

public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor descriptor, Object value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor descriptor, int value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor descriptor, long value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor descriptor, double value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor descriptor, boolean value) throws IOException;

}
