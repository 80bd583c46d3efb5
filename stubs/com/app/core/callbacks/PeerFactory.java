// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.callbacks;

public class PeerFactory {
    public PeerFactory(Object a0, Object a1) {
    }
}
