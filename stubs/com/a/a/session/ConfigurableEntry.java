// Plain stand-in for an outside library type used only by a branch no job takes.
package com.a.a.session;

public interface ConfigurableEntry {
    default void recordDuration(int i, long j) { }
    default String[] getSupportedFeatures() { return null; }
    default void recordEvent(int i, String str, long j) { }
}
