// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.scheduling;

public class PriorityConfig {
    public PriorityConfig(Object a0, Object a1, Object a2) {
    }
}
