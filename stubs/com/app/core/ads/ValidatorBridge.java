// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.ads;

public class ValidatorBridge {
    public com.app.core.ads.ValidatorBridge channel;
    public <R> R send(Object a0) { return null; }
}
