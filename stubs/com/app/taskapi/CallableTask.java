// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.taskapi;

public interface CallableTask {
    Object removeEntry(FontQuery task);
}
