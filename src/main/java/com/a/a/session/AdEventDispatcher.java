/*
 * Runnable that turns one video state and mute transition into lifecycle callbacks on a
 * VideoStateController. The old and new state and mute flags are fixed at construction. Under the
 * controller's lock, run decides which of zzi, zzh, zzg and zze to fire, records that the video
 * has started, and reports a mute change through zzf. A RemoteException from any callback is
 * logged and skips the calls after it in that run.
 */
package com.a.a.session;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzdt;
import com.google.android.gms.ads.internal.util.client.zzm;

public final class AdEventDispatcher implements Runnable {
    public final VideoStateController controller;
    public final int previousState;
    public final int newState;
    public final boolean previousMuted;
    public final boolean muted;

    public AdEventDispatcher(VideoStateController controller, int previousState, int newState, boolean previousMuted, boolean muted) {
        this.controller = controller;
        this.previousState = previousState;
        this.newState = newState;
        this.previousMuted = previousMuted;
        this.muted = muted;
    }

    @Override
    public final void run() {
        VideoStateController controller = this.controller;
        int previousState = this.previousState;
        int state = this.newState;
        boolean wasMuted = this.previousMuted;
        boolean muted = this.muted;
        synchronized (controller.lock) {
            int notifyStart;
            int notifyPlay = 0;
            // Start fires only on the first move into state 1, because videoStarted then stays
            // true. Example: not started, previous 2, new 1 gives both start and play; not
            // started, previous 1, new 1 gives start but no play.
            if (controller.videoStarted || state != 1) {
                notifyStart = 0;
            } else {
                notifyStart = 1;
                state = 1;
            }
            boolean stateChanged = previousState != state;
            if (stateChanged && state == 1) {
                notifyPlay = 1;
                state = 1;
            }
            // States 2 and 3 trigger pause and end only when they differ from the previous state.
            boolean notifyPause = stateChanged && state == 2;
            boolean notifyEnd = stateChanged && state == 3;
            // Set before any callback runs, so a RemoteException still leaves the video marked as
            // started.
            controller.videoStarted = controller.videoStarted || notifyStart != 0;
            try {
                if (notifyStart != 0) {
                    zzdt callbacks = controller.lifecycleCallbacks;
                    if (callbacks != null) {
                        callbacks.zzi();
                    }
                }
                if (notifyPlay != 0) {
                    zzdt callbacks = controller.lifecycleCallbacks;
                    if (callbacks != null) {
                        callbacks.zzh();
                    }
                }
                if (notifyPause) {
                    zzdt callbacks = controller.lifecycleCallbacks;
                    if (callbacks != null) {
                        callbacks.zzg();
                    }
                }
                if (notifyEnd) {
                    zzdt callbacks = controller.lifecycleCallbacks;
                    if (callbacks != null) {
                        callbacks.zze();
                    }
                    // The host is told of the end even when lifecycleCallbacks is null, but not if
                    // zze threw first.
                    controller.host.onVideoEnd();
                }
                // Mute changes are reported independently of any state change.
                if (wasMuted != muted) {
                    zzdt callbacks = controller.lifecycleCallbacks;
                    if (callbacks != null) {
                        callbacks.zzf(muted);
                    }
                }
            } catch (RemoteException e) {
                zzm.zzl("#007 Could not call remote method.", e);
            }
        }
    }
}
