// Plain stand-in for an outside library type used only by a branch no job takes.
package org.chromium.support_lib_boundary;

public class WebMessagePayloadBoundaryInterface {
    public <R> R getAsArrayBuffer() { return null; }
    public <R> R getAsString() { return null; }
    public <R> R getType() { return null; }
}
