// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.inject;

public interface ContextProvider {
    default <R> R get() { return null; }
}
