// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.shared.common;

public class IndexedValueStore {
    public <R> R store(Object a0, Object a1) { return null; }
}
