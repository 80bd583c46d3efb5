package com.a.a.Q6;

// Scrambled name of the state machine's Transition (com.tinder StateMachine): the app's com.app.graph.Resolution results carry it.
public interface k {
}
