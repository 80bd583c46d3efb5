// Plain stand-in for an outside library type used only by a branch no job takes.
package org.chromium.support_lib_boundary;

public class WebViewProviderFactoryBoundaryInterface {
    public static <R> R createWebView(Object a0) { return null; }
    public static <R> R getDropDataProvider() { return null; }
    public static <R> R getStatics() { return null; }
    public static <R> R getSupportedFeatures() { return null; }
}
