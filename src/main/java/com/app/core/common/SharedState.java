/*
 * Keeps one DefaultState instance, created when the class loads, shared through a static field.
 */
package com.app.core.common;

import com.app.core.state.DefaultState;

public abstract class SharedState {
    public static final DefaultState sharedDefault = new DefaultState();
}
