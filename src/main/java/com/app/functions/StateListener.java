package com.app.functions;

/**
 * Called with the state and the event when a state is entered or left.
 */
public interface StateListener extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
