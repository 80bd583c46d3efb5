/*
 * Serialized form of the random-source singleton. Reading it back resolves to
 * RandomSource.SERIALIZED, so identity survives a round trip.
 */
package com.a.a.random;

import java.io.Serializable;

public final class SerializableRandomSource implements Serializable {
    public static final SerializableRandomSource INSTANCE = new SerializableRandomSource();
    private static final long serialVersionUID = 0;

    private final Object readResolve() {
        return RandomSource.SERIALIZED;
    }
}
