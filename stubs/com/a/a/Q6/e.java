package com.a.a.Q6;

import java.util.ArrayList;
import java.util.LinkedHashMap;

// Scrambled name of the state machine's GraphBuilder (com.tinder StateMachine), the app's com.app.graph.GraphBuilder:
// a = initialState, b = stateDefinitions, c = listeners, a(matcher, init) = state.
public final class e extends com.app.graph.GraphBuilder {
    public Object a;
    public final LinkedHashMap b;
    public final ArrayList c;

    public e(com.app.graph.DependencyGraph graph) {
        super(graph);
        this.a = initialState;
        this.b = stateDefinitions;
        this.c = listeners;
    }

    public final void a(f stateMatcher, com.a.a.L7.l init) {
        state(stateMatcher, init);
    }
}
