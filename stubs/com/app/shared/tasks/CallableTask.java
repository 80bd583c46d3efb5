// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.shared.tasks;

public interface CallableTask {
    default Object runWithResult(FontQuery task) { return null; }
}
