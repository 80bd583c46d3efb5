/*
 * Consumes ProviderStatus items from the sync manager's provider stream in two modes chosen by
 * switching_field. Mode 0 copies the connection state onto the two provider settings and refreshes
 * the Save button. Any other mode checks the active provider's setting and records its type in the
 * view model, where the Save button's listener reads it.
 */
package com.app.core.cloudsetup;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import com.app.core.provider.ProviderType;
import com.app.core.viewmodel.CloudSyncViewModel;
import com.app.core.viewmodel.ProviderStatus;

public final class ProviderStateConsumer implements Consumer {
    public final int switching_field;

    public final CloudSyncFragment this$0;

    public ProviderStateConsumer(final CloudSyncFragment fragment, final int i) {
        this.switching_field = i;
        this.this$0 = fragment;
    }

    @Override
    public final void accept(final Object o) {

        switch (this.switching_field) {
            case 0: {
                final ProviderStatus providerStatus = (ProviderStatus) o;
                Intrinsics.checkNotNullParameter(providerStatus, "it");
                final CloudSyncFragment fragment = this.this$0;
                final ProviderType providerType = providerStatus.providerType;
                final int ordinal = providerType.ordinal();
                final boolean isConnected = providerStatus.isConnected;
                // ordinal 1 maps to the Google Drive setting, 2 to the Dropbox setting
                if (ordinal == 1) {
                    fragment.setProviderConnected(isConnected, false);
                }
                else if (ordinal != 2) {
                    fragment.setProviderConnected(false, false);
                }
                else {
                    fragment.setProviderConnected(false, isConnected);
                }
                this.this$0.updateSaveButton();
                return;
            }
            default: {
                final ProviderStatus providerStatus2 = (ProviderStatus) o;
                Intrinsics.checkNotNullParameter(providerStatus2, "it");
                final CloudSyncFragment fragment = this.this$0;
                final ProviderType providerType2 = providerStatus2.providerType;
                // The settings are checked before the type is stored, and setProviderChecked also
                // refreshes the Save button.
                fragment.setProviderChecked(providerType2);
                final CloudSyncViewModel viewModel = this.this$0.getViewModel();
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(providerType2, "type");
                viewModel.providerType = providerType2;
            }
        }
    }
}
