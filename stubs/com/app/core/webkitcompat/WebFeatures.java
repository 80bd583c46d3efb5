// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.webkitcompat;

public class WebFeatures {
    public static com.app.core.webkitcompat.WebFeatures payloadFeature;
    public boolean isSupported() { return false; }
}
