package com.app.graph;

import com.app.delegates.StateDelegate;
import com.jakewharton.rxrelay2.BehaviorRelay;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * A running state machine over a graph: holds the current state (starting at the graph's initial
 * state) and resolves events against the current state's transitions. stateUpdates replays the
 * current state and every state it moves to.
 */
public final class GraphHolder {
    public static final KProperty[] delegatedProperties = {
            new MutablePropertyReference1Impl(GraphHolder.class, "state", "getState()Ljava/lang/Object;", 0)
    };

    public final DependencyGraph graph;
    public final Lazy stateUpdates;
    public final StateDelegate stateDelegate;

    public GraphHolder(DependencyGraph graph) {
        this.graph = graph;
        BehaviorRelay updates = BehaviorRelay.createDefault(graph.initialState);
        this.stateUpdates = LazyKt.lazyOf(updates);
        this.stateDelegate = new StateDelegate(graph.initialState, updates);
    }

    /**
     * The first transition of the state's definition whose event matcher accepts the event; a
     * plain Resolution when there is none.
     */
    public final Resolution resolve(Object state, Object event) {
        com.a.a.Q6.b definition = definitionFor(state);
        for (Object entry : definition.transitions.entrySet()) {
            Map.Entry transition = (Map.Entry) entry;
            if (((com.a.a.Q6.f) transition.getKey()).matches(event)) {
                com.a.a.Q6.a to = (com.a.a.Q6.a) ((kotlin.jvm.functions.Function2) transition.getValue()).invoke(state, event);
                return new com.a.a.Q6.j(state, event, to.a, to.b);
            }
        }
        return new com.a.a.Q6.i(state, event);
    }

    /**
     * The definition of the first state matcher that accepts the state.
     */
    public final com.a.a.Q6.b definitionFor(Object state) {
        for (Object entry : graph.stateDefinitions.entrySet()) {
            Map.Entry definition = (Map.Entry) entry;
            if (((com.a.a.Q6.f) definition.getKey()).matches(state)) {
                return (com.a.a.Q6.b) definition.getValue();
            }
        }
        throw new IllegalStateException("Missing definition for state " + state.getClass().getSimpleName() + '!');
    }
}
