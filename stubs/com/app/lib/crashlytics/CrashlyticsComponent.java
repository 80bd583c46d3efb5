package com.app.lib.crashlytics;

import com.app.lib.crashdata.DataCollectionHelper;
import com.app.lib.reporting.CrashReporter;

/** Stand-in for FirebaseCrashlytics (not on Maven Central): its session with the data-collection helper and the reporter; nothing is sent. */
public final class CrashlyticsComponent {
    public final Session session = new Session();

    public static final class Session {
        public final Object helper = new DataCollectionHelper();
        public final Object reporter = new CrashReporter();
    }
}
