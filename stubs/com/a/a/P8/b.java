package com.a.a.P8;

import org.koin.core.qualifier.Qualifier;

// Scrambled name of Koin's Qualifier (io.insert-koin:koin-core-jvm): holds the real one.
public final class b {
    public final Qualifier a;

    public b(Qualifier qualifier) {
        this.a = qualifier;
    }
}
