// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.ads;

public class AdWebView {
    public com.app.core.ads.AdWebView getHost() { return null; }
    public <R> R markLoaded() { return null; }
    public <R> R refreshState() { return null; }
}
