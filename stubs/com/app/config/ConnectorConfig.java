package com.app.config;

/** Stand-in for the app's Google Play Billing connection settings (not on Maven Central): only the value passed in. */
public class ConnectorConfig {
    public final int value;

    public ConnectorConfig(int value) {
        this.value = value;
    }
}
