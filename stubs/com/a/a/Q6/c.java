package com.a.a.Q6;

import java.util.List;
import java.util.Map;

// Scrambled name of the state machine's Graph (com.tinder StateMachine): the app's com.app.graph.DependencyGraph.
public final class c extends com.app.graph.DependencyGraph {
    public c(Object initialState, Map stateDefinitions, List listeners) {
        super(initialState, stateDefinitions, listeners);
    }
}
