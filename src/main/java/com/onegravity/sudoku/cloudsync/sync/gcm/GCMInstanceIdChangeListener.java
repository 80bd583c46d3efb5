/*
 * Starts GCM registration again when the Instance ID token is refreshed.
 */
package com.onegravity.sudoku.cloudsync.sync.gcm;

import com.google.android.gms.iid.InstanceIDListenerService;

public class GCMInstanceIdChangeListener extends InstanceIDListenerService {

    @Override
    public void onTokenRefresh() {
        GCMRegistration.startRegistration();
    }

}
