// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.status;

public class FailureState extends com.app.core.state.State {
    public Throwable cause;
}
