package com.onegravity.sudoku.cloudsync;

import android.os.Bundle;

import com.app.core.cloudsetup.CloudSyncFragment;
import com.onegravity.sudoku.util.BaseActivityKt;

/**
 * Shows the CloudSyncFragment as the root of this Activity.
 */
public final class CloudSyncActivity extends BaseActivityKt {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every onCreate, including recreation from a saved state.
        setRootController(new CloudSyncFragment(), true);
    }
}
