/*
 * Random source that is serialized by writing SerializableRandomSource.INSTANCE in its place.
 */
package com.a.a.random;

import java.io.Serializable;

public final class SerializedProxy extends RandomSource implements Serializable {
    private final Object writeReplace() {
        return SerializableRandomSource.INSTANCE;
    }
}
