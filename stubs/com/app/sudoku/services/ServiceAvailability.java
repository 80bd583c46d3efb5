package com.app.sudoku.services;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

// Scrambled name of gms GoogleApiAvailabilityLight (not on Maven Central): hands on to the GoogleApiAvailability stand-in.
public final class ServiceAvailability {
    public static final ServiceAvailability INSTANCE = new ServiceAvailability();

    public int getStatus(Context context, int minVersion) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }
}
