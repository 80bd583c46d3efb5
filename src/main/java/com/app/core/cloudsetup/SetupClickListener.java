/*
 * Handles three clicks on a SudokuRepository screen, chosen by switching_field. Modes 0 and 1 both
 * push ViewAction.NAVIGATE onto the actions' event relay. Any other mode starts sign-in for the
 * screen's provider, then emits PROVIDER_SWITCHED and sets the loading state, in that order.
 */
package com.app.core.cloudsetup;

import android.app.Activity;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import com.app.core.provider.ProviderType;
import com.soltevik.app.cloudsync.CloudSyncManager;
import com.app.core.viewmodel.CloudSyncActions;
import com.app.core.viewmodel.ViewAction;

public final class SetupClickListener implements View.OnClickListener {
    public final int switching_field;

    public final SudokuRepository this$0;

    public SetupClickListener(final SudokuRepository fragment, final int i) {
        this.switching_field = i;
        this.this$0 = fragment;
    }

    @Override
    public final void onClick(final View view) {

        switch (this.switching_field) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                this.this$0.getActions().eventRelay.accept(ViewAction.NAVIGATE);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                this.this$0.getActions().eventRelay.accept(ViewAction.NAVIGATE);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                final Activity activity = this.this$0.getActivity();
                // signIn needs an Activity, so the click is dropped when there is none.
                if (activity == null) {
                    return;
                }
                final CloudSyncActions actions = this.this$0.getActions();
                final ProviderType providerType = this.this$0.providerType;
                // providerType must be non-null here, or this check throws before sign-in starts.
                Intrinsics.checkNotNullParameter(providerType, "providerType");
                ((CloudSyncManager) actions.cloudSyncManager).signIn(activity, providerType, true);
                actions.eventRelay.accept(ViewAction.PROVIDER_SWITCHED);
                // The screen stays in the loading state after this; nothing in this listener
                // clears it.
                this.this$0.setLoading(true);
            }
        }
    }
}
