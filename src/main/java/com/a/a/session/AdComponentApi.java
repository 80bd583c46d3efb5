/*
 * Declares accessors for an ad component, its settings and tracking info.
 */
package com.a.a.session;

public interface AdComponentApi {
    AdComponent getAdComponent();
    AdSettings getSettings();
    TrackingInfo getTrackingInfo();
}
