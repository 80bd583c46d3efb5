package com.app.delegates;

import com.jakewharton.rxrelay2.BehaviorRelay;

import kotlin.reflect.KProperty;

/**
 * Holds a state machine's current state; each new state is also pushed to the state updates.
 */
public final class StateDelegate {
    public Object value;
    private final BehaviorRelay updates;

    public StateDelegate(Object initialValue, BehaviorRelay updates) {
        this.value = initialValue;
        this.updates = updates;
    }

    public final void setValue(KProperty property, Object newValue) {
        this.value = newValue;
        updates.accept(newValue);
    }
}
