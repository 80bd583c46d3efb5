package com.app.core.reports;

import com.app.core.transport.EventTransport;

/** Plain stand-in for Crashlytics' report sender (not on Maven Central) under the app's name. */
public class ReportSender {
    public EventTransport transport;
}
