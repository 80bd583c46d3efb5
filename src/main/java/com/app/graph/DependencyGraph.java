package com.app.graph;

import java.util.List;
import java.util.Map;

/**
 * The startup state graph: the initial state, each state's definition by state matcher, and the
 * listeners that see every transition result.
 */
public class DependencyGraph {
    public final Object initialState;
    public final Map stateDefinitions;
    public final List listeners;

    public DependencyGraph(Object initialState, Map stateDefinitions, List listeners) {
        this.initialState = initialState;
        this.stateDefinitions = stateDefinitions;
        this.listeners = listeners;
    }
}
