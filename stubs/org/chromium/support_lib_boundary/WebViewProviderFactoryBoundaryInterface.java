// Plain stand-in for an outside library type used only by a branch no job takes.
package org.chromium.support_lib_boundary;

public class WebViewProviderFactoryBoundaryInterface {
    public <R> R createWebView(Object a0) { return null; }
    public <R> R getDropDataProvider() { return null; }
    public <R> R getStatics() { return null; }
    public <R> R getSupportedFeatures() { return null; }
}
