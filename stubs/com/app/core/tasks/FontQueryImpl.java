// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.tasks;

public class FontQueryImpl extends com.app.core.tasks.FontQuery {
    public boolean cancelled;
}
