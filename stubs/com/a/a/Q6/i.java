package com.a.a.Q6;

// Scrambled name of the state machine's Transition.Invalid (com.tinder StateMachine): a com.app.graph.Resolution.
public final class i extends com.app.graph.Resolution implements k {
    public i(Object fromState, Object event) {
        super(fromState, event);
    }
}
