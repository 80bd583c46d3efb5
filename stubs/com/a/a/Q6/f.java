package com.a.a.Q6;

import java.util.ArrayList;

// Scrambled name of the state machine's Matcher (com.tinder StateMachine): a = the class it matches; its predicate is the
// app's lambda DefinitionLambda (default kind), a.isInstance(value).
public final class f {
    public final Class a;
    public final ArrayList<com.a.a.L7.l> predicates = new ArrayList<>();

    public f(Class type) {
        this.a = type;
        predicates.add(new com.di.modules.DefinitionLambda(4, this));
    }

    public final boolean matches(Object value) {
        for (com.a.a.L7.l predicate : predicates) {
            if (!((Boolean) predicate.j(value))) {
                return false;
            }
        }
        return true;
    }
}
