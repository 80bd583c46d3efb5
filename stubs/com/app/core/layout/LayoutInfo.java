package com.app.core.layout;

/** Plain stand-in for androidx.window's WindowLayoutInfo (not on Maven Central) under the app's name. */
public class LayoutInfo {
}
