// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.ads;

public class EventListener {
    public <R> R onEvent(Object a0, Object a1) { return null; }
}
