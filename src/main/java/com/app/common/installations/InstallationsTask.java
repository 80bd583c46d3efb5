/*
 * Runnable that calls one of two static FirebaseInstallations methods, passing the stored instance
 * and force flag. Mode 0 calls c; every other mode calls b. Nothing is returned or caught here, so
 * any exception reaches the thread running the task.
 */
package com.app.common.installations;

import com.google.firebase.installations.FirebaseInstallations;

public final class InstallationsTask implements Runnable {
    public final int mode;
    public final FirebaseInstallations installations;
    public final boolean force;

    public InstallationsTask(FirebaseInstallations installations, boolean force, int mode) {
        this.mode = mode;
        this.installations = installations;
        this.force = force;
    }

    // The mode selects which of the two installation tasks is run
    @Override
    public final void run() {
        int i = this.mode;
        FirebaseInstallations firebaseInstallations = this.installations;
        switch (i) {
            case 0:
                FirebaseInstallations.c(firebaseInstallations, this.force);
                return;
            default:
                FirebaseInstallations.b(firebaseInstallations, this.force);
                return;
        }
    }
}
