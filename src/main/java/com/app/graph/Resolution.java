package com.app.graph;

/**
 * What an event did to the current state. A plain Resolution means no transition was defined.
 */
public class Resolution {
    public final Object fromState;
    public final Object event;

    public Resolution(Object fromState, Object event) {
        this.fromState = fromState;
        this.event = event;
    }
}
