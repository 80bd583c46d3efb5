package com.a.a.Q6;

// Scrambled name of the state machine's Graph.State.TransitionTo (com.tinder StateMachine): the state to go to (a) and the side effect (b).
public final class a {
    public final Object a;
    public final Object b;

    public a(Object toState, Object sideEffect) {
        this.a = toState;
        this.b = sideEffect;
    }
}
