/*
 * Ends the cloud sync setup: the view is inflated from the connected layout, its text is filled
 * with the provider's name looked up through the service locator, and its single button finishes
 * the hosting activity. All state comes from the fragment arguments.
 */
package com.app.core.chooser;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.a.a.auth.AuthProvider;
import com.app.core.provider.ProviderType;
import com.app.locator.ServiceLocator;
import com.app.resources.LayoutId;
import com.app.resources.StringIds;
import com.app.resources.ViewId;
import com.app.sudoku.util.BaseFragment;
import com.soltevik.app.cloudsync.AnalyticsTracker;
import com.soltevik.app.cloudsync.CloudSyncManager;

/**
 * Cloud sync connected screen: tells which provider (argument SELECTED_PROVIDER) the puzzles now
 * sync with; closing it ends the setup.
 */
public final class SelectedProviderFragment extends BaseFragment {

    public SelectedProviderFragment(Bundle args) {
        super(args);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(LayoutId.cloudsync_connected, null, false);
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        ProviderType type = (ProviderType) this.args.getSerializable("SELECTED_PROVIDER");
        AuthProvider provider = ((CloudSyncManager) ServiceLocator.get(AnalyticsTracker.class)).getProvider(type);
        // With no provider found for the type the name is an empty string, so the message still
        // shows, only without a name.
        String name = provider != null ? provider.getName() : "";
        ((TextView) view.findViewById(ViewId.text)).setText(getResources().getString(StringIds.connection_established_desc, name));
        ((Button) view.findViewById(ViewId.button1)).setOnClickListener(v -> {
            Activity activity = getActivity();
            // getActivity is null once the fragment is detached; a click arriving then does
            // nothing.
            if (activity != null) {
                activity.finish();
            }
        });
    }
}
