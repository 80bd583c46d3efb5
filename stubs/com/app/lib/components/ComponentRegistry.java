package com.app.lib.components;

import com.app.lib.crashlytics.CrashlyticsComponent;

/** Stand-in for FirebaseApp's component lookup (Firebase is not on Maven Central): only the Crashlytics component is there. */
public final class ComponentRegistry {
    private static ComponentRegistry instance;
    private final CrashlyticsComponent crashlytics = new CrashlyticsComponent();

    public static synchronized ComponentRegistry getInstance() {
        if (instance == null) {
            instance = new ComponentRegistry();
        }
        return instance;
    }

    public Object get(Class type) {
        return type == CrashlyticsComponent.class ? crashlytics : null;
    }
}
