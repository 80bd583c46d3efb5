/*
 * Load and lifecycle listener tied to one ad response. Its pause, resume and destroy callbacks
 * ignore their context and do nothing.
 */
package com.a.a.session;

import android.content.Context;

import com.a.a.config.FeatureToggle;

import java.util.ArrayList;

public final class ContextListener implements LoadListener, LifecycleListener {
    /**
     * Response inspected by onLoaded. None of the other callbacks read it.
     */
    public final AdResponseInfo state;

    public ContextListener(AdResponseInfo response) {
        this.state = response;
    }

    @Override
    public final void onPause(Context context) {
    }

    @Override
    public final void onLoaded() {
        AdResponseInfo response = this.state;
        FeatureToggle toggle = response.toggle;
        // The toggle is read only when it is present and enabled. An empty toggle value is not
        // added to the list.
        if (toggle != null && toggle.enabled) {
            ArrayList arrayList = new ArrayList();
            if (!response.toggle.value.isEmpty()) {
                arrayList.add(response.toggle.value);
            }
        }
    }

    @Override
    public final void onResume(Context context) {
    }

    @Override
    public final void onDestroy(Context context) {
    }
}
