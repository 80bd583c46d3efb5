package com.app.core.callbacks;

import kotlin.Unit;

/**
 * Runs after a snapshot was saved when there is nobody to tell (the user-id snapshot).
 */
public final class SaveCallback implements com.a.a.L7.a {
    public final int kind;

    public SaveCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b() {
        return Unit.INSTANCE;
    }
}
