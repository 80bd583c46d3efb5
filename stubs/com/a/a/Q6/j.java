package com.a.a.Q6;

// Scrambled name of the state machine's Transition.Valid (com.tinder StateMachine), a com.app.graph.ResolvedValue:
// a = fromState, b = event, c = toState.
public final class j extends com.app.graph.ResolvedValue implements k {
    public final Object a;
    public final Object b;
    public final Object c;

    public j(Object fromState, Object event, Object toState, Object sideEffect) {
        super(fromState, event, toState, sideEffect);
        this.a = fromState;
        this.b = event;
        this.c = toState;
    }
}
