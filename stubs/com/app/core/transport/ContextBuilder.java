// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.transport;

public class ContextBuilder {
    public Object extras;
    public Object priority;
    public <R> R build() { return null; }
    public <R> R setBackendName(Object a0) { return null; }
}
