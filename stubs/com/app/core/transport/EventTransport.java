package com.app.core.transport;

/** Plain stand-in for datatransport's TransportImpl (not on Maven Central) under the app's name. */
public class EventTransport {
    public SendTarget baseTarget = new SendTarget();
}
