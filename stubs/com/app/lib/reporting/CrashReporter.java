package com.app.lib.reporting;

import com.app.lib.tasks.TaskCallback;

/** Stand-in for Crashlytics' crash reporter (not on Maven Central): holds the consent; nothing is reported. */
public final class CrashReporter {
    public final ConsentState consentState = new ConsentState();
    public final SessionStore sessionStore = new SessionStore();

    public static final class ConsentState {
        public Boolean consent;

        public void setConsent(Boolean consent) {
            this.consent = consent;
        }
    }

    public static final class SessionStore {
        public TaskCallback callback;
    }
}
