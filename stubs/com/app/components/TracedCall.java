// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.components;

public class TracedCall {
    public TracedCall delegate;

    public Object resolve(Object container) {
        return null;
    }
}
