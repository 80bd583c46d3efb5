package com.app.core.transport;

import com.app.core.events.SendPriority;

/** Plain stand-in for datatransport's TransportContext (not on Maven Central) under the app's name. */
public class SendTarget {
    public SendTarget withPriority(SendPriority priority) {
        return this;
    }
}
