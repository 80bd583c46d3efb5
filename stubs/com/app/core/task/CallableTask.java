// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.task;

public interface CallableTask {
    default Object processResponse(FontQuery fontQuery) { return null; }
}
