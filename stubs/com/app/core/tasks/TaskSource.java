// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.tasks;

public class TaskSource {
    public TaskSource() {
    }
    public TaskSource(Object a0) {
    }
    public com.app.core.tasks.TaskResult task;
}
