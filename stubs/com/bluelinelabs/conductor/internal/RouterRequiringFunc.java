package com.bluelinelabs.conductor.internal;

/** Stand-in for Conductor's RouterRequiringFunc (not on Maven Central): an action that needs the controller's router. */
public interface RouterRequiringFunc {
    void execute();
}
