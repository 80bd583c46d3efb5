package com.a.a.E8;

// Stand-in for koin-android's activityScope() initializer (AAR, not on Maven Central): the app declares no activity-scoped definitions, so an activity's scope is the container's root scope.
public final class a implements com.a.a.L7.a {
    public a(Object owner, int kind) {
    }

    @Override
    public final Object b() {
        return ((com.a.a.Q8.a) com.a.a.o8.l.j().l_2).d;
    }
}
