// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.status;

public interface Observable {
    com.app.core.state.State INITIAL_STATE = null;
}
