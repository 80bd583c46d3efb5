package com.app.graph;

import com.a.a.L7.l;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Collects a state graph: starts from a copy of the given graph (or empty) and adds states.
 */
public class GraphBuilder {
    public Object initialState;
    public final LinkedHashMap stateDefinitions;
    public final ArrayList listeners;

    public GraphBuilder(DependencyGraph graph) {
        this.initialState = graph != null ? graph.initialState : null;
        this.stateDefinitions = new LinkedHashMap(graph != null ? graph.stateDefinitions : java.util.Collections.emptyMap());
        this.listeners = new ArrayList(graph != null ? graph.listeners : java.util.Collections.emptyList());
    }

    /**
     * Adds the state that matcher selects; init fills in its transitions.
     */
    public final void state(com.a.a.Q6.f matcher, l init) {
        com.a.a.Q6.d builder = new com.a.a.Q6.d();
        init.j(builder);
        stateDefinitions.put(matcher, builder.a);
    }
}
