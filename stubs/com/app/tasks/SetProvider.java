// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.tasks;

public class SetProvider {
    public java.util.Set pendingProviders;
    public java.util.Set values;
}
