package com.app.core.tracing;

import com.app.core.reactive.RxSingle;
import com.app.core.trace.TraceOptions;

import java.util.Collections;

/**
 * Declares no fields or methods beyond what RxSingle provides.
 */
public final class TraceHeaderConfig extends RxSingle {

    // Both values are built during class initialization and not kept.
    static {
        Collections.singletonList("X-Cloud-Trace-Context");
        new TraceOptions(TraceOptions.DEFAULT);
    }
}
