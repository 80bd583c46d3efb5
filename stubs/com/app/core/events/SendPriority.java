package com.app.core.events;

/** Plain stand-in for datatransport's Priority (not on Maven Central) under the app's name. */
public enum SendPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
