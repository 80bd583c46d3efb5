package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Map;

/** Stand-in for com.google.firebase.messaging.RemoteMessage (not on Maven Central): the delivered extras ("from" and the data keys). */
public final class RemoteMessage {
    public final Bundle bundle;
    public Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
