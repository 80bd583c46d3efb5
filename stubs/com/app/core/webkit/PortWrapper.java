// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.webkit;

public class PortWrapper {
    public PortWrapper(Object a0) {
    }
    public Object port;
}
