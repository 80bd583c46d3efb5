package com.google.android.gms.common;

import android.content.Context;

/** Stand-in for com.google.android.gms.common.GoogleApiAvailability (not on Maven Central): services always available (0). */
public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }
}
