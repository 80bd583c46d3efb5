package com.app.graph;

/**
 * A valid transition: from fromState on event to toState.
 */
public class ResolvedValue extends Resolution {
    public final Object toState;
    public final Object sideEffect;

    public ResolvedValue(Object fromState, Object event, Object toState, Object sideEffect) {
        super(fromState, event);
        this.toState = toState;
        this.sideEffect = sideEffect;
    }
}
