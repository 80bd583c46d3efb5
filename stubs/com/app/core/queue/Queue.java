// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.queue;

public interface Queue {
    default boolean isEmpty() { return false; }
    default void clear() { }
    default boolean offer(Object obj) { return false; }
    default Object poll() { return null; }
}
