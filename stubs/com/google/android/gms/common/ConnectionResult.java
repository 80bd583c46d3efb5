package com.google.android.gms.common;

/** Stand-in for com.google.android.gms.common.ConnectionResult (not on Maven Central): only the type. */
public class ConnectionResult {
}
