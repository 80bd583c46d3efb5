package com.app.sudoku.services;

// Scrambled name of gms GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE (not on Maven Central).
public final class ServiceVersion {
    public static final int REQUIRED = 12451000;
}
