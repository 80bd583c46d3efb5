package com.a.a.layout;

/**
 * Holds the shared instance and the default tracker factory, set once when the class loads.
 */
public final class SidecarHolder {

    public static final SidecarHolder instance =  new SidecarHolder();

    public static final TrackerFactory defaultFactory;

    static {
        // Resolves the provider interface's class metadata; the result is not kept.
        com.a.a.M7.r.a(SidecarProvider.class).b();
        defaultFactory = TrackerFactory.INSTANCE;
    }
}
