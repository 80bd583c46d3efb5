package com.a.a.Q6;

// Scrambled name of the state machine's StateDefinitionBuilder (com.tinder StateMachine): a = the state being built,
// a(matcher, fn) = on, static b(builder, state, toState) = transitionTo.
public final class d {
    public final b a = new b();

    public final void a(f eventMatcher, com.a.a.L7.p createTransitionTo) {
        // the app's wrapper lambda for "on": hands state and event on to createTransitionTo
        a.transitions.put(eventMatcher, new com.a.a.startscreen.TransitionFactory(-1, createTransitionTo));
    }

    public static a b(d builder, Object state, Object toState) {
        return new a(toState, null);
    }
}
