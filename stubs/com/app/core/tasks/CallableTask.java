// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.tasks;

public interface CallableTask {
    default Object then(TaskResult task) { return null; }
    default Object invokeCallable(FontQuery query) { return null; }
}
