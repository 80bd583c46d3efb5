package com.soltevik.app.cloudsync;

/**
 * The type the container registers the provider registry under; CloudSyncManager is the one
 * implementation.
 */
public interface AnalyticsTracker {
}
