package com.a.a.J8;

// Scrambled name of Koin's InstanceCreationException (io.insert-koin:koin-core-jvm; final there, so a plain copy).
public final class b extends Exception {
    public b(String msg, Exception cause) {
        super(msg, cause);
    }

    // the same shrunk name in TaskHandler's ad-script branch, with a message only
    public b(String msg) {
        super(msg);
    }
}
