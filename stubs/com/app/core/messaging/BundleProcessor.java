// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.messaging;

public class BundleProcessor {
    public com.app.core.task.FontQuery request(Object a0) { return null; }
}
