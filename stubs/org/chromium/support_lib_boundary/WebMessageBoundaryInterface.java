// Plain stand-in for an outside library type used only by a branch no job takes.
package org.chromium.support_lib_boundary;

public class WebMessageBoundaryInterface {
    public <R> R getData() { return null; }
    public <R> R getMessagePayload() { return null; }
    public <R> R getPorts() { return null; }
}
