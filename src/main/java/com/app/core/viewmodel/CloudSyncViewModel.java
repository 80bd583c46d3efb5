package com.app.core.viewmodel;

import com.app.core.provider.ProviderType;
import com.di.modules.Settings;
import com.soltevik.app.cloudsync.AnalyticsTracker;

/**
 * State of the cloud sync setup screen: the provider registry and the provider picked on it.
 */
public final class CloudSyncViewModel {
    public final Settings settings;
    public final AnalyticsTracker cloudSyncManager;
    // the registry under the name the provider-status mapper reads
    public final AnalyticsTracker manager;
    public ProviderType providerType = ProviderType.NONE;

    public CloudSyncViewModel(Settings settings, AnalyticsTracker cloudSyncManager) {
        this.settings = settings;
        this.cloudSyncManager = cloudSyncManager;
        this.manager = cloudSyncManager;
    }
}
