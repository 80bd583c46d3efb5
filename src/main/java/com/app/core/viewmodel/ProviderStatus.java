package com.app.core.viewmodel;

import com.app.core.provider.ProviderType;

/**
 * A provider and whether it is signed in, as the setup screen shows it.
 */
public final class ProviderStatus {
    public final ProviderType providerType;
    public final boolean isConnected;

    public ProviderStatus(ProviderType providerType, boolean isConnected) {
        this.providerType = providerType;
        this.isConnected = isConnected;
    }
}
