// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.rollouts;

public class RolloutAssignmentBuilder {
    public Object parameterKey;
    public Object parameterValue;
    public Object rolloutVariant;
    public Object templateVersion;
    public <R> R build() { return null; }
}
