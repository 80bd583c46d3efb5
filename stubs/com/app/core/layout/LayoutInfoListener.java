package com.app.core.layout;

import java.util.function.Consumer;

/** Plain stand-in for androidx.window's layout-info callback (not on Maven Central) under the app's name. */
public class LayoutInfoListener {
    public Consumer consumer;
}
