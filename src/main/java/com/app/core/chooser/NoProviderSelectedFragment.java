package com.app.core.chooser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.core.cloudsetup.CloudSyncFragment;
import com.app.sudoku.util.BaseFragment;

/**
 * Shown when the connect screen is left without a provider: goes back to a fresh setup screen.
 */
public final class NoProviderSelectedFragment extends BaseFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return new View(container.getContext());
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        getRouter().setRoot(new com.a.a.u1.n(new CloudSyncFragment(), CloudSyncFragment.class.getSimpleName(),
                new com.a.a.v1.d(), new com.a.a.v1.d(), false, -1));
    }
}
