/*
 * Handles two clicks on the cloud sync setup screen, chosen by switching_field. Mode 0 closes the
 * host activity, and any other mode opens the next screen with the provider held in the fragment's
 * view model.
 */
package com.app.core.cloudsetup;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import com.app.core.provider.ProviderType;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * 0 for the toolbar navigation button; any other value for the Save button.
     */
    public final int switching_field;

    public final CloudSyncFragment this$0;

    public NavigationClickListener(final CloudSyncFragment fragment, final int i) {
        this.switching_field = i;
        this.this$0 = fragment;
    }

    @Override
    public final void onClick(final View view) {

        switch (this.switching_field) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                final Activity activity = this.this$0.getActivity();
                if (activity == null) {
                    return;
                }
                activity.finish();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                final ProviderType providerType = this.this$0.getViewModel().providerType;
                // With no provider chosen the click does nothing, so the next screen is never
                // opened with NONE.
                if (providerType == ProviderType.NONE) {
                    return;
                }
                final Bundle bundle = new Bundle();
                // The provider goes into the bundle under SELECTED_PROVIDER as a serializable
                // value.
                bundle.putSerializable("SELECTED_PROVIDER", providerType);
                this.this$0.navigate(new SudokuRepository(bundle));
            }
        }
    }
}
