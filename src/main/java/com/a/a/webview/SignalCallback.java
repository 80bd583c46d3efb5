/*
 * Handles a result that is a list of Uris. The whole list goes to the listener first. Then, if the
 * generator flag for the mode or shouldNotify is set, each URI is pinged. A URI that passes
 * zzaj.A1 is pinged in the form zzaj.B1 builds from it using generator.F and "1". Any other URI is
 * pinged unchanged only when PING_UNMATCHED_URIS_FLAG is true. A RemoteException from the listener
 * is logged through zzm.zzh and not rethrown.
 */
package com.a.a.webview;

import android.net.Uri;
import android.os.RemoteException;

import com.a.a.session.AdFlags;
import com.a.a.session.AppMetricsListener;
import com.a.a.session.InputListener;
import com.a.a.session.UrlPinger;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.nonagon.signalgeneration.zzaj;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Forwards generated signal URIs to a listener and pings them; {@code mode} selects which
 * generator settings apply.
 */
public final class SignalCallback implements InputListener {

    public final int mode;

    public final AppMetricsListener listener;

    /**
     * When true, pinging happens whatever the generator's own flag says.
     */
    public final boolean shouldNotify;

    public final zzaj generator;

    public SignalCallback(zzaj generator, AppMetricsListener listener, boolean shouldNotify, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.shouldNotify = shouldNotify;
        this.generator = generator;
    }

    @Override
    public final void onFailure(Throwable th) {

        try {
            // A null message still concatenates, giving "Internal error: null".
            listener.onError("Internal error: " + th.getMessage());
        } catch (RemoteException e) {
            zzm.zzh("", e);
        }
    }


    @Override
    public final void onSuccess(Object result) {
        switch (mode) {
            case 0: {
                ArrayList<Uri> uris = (ArrayList<Uri>) result;

                try {
                    this.listener.onSuccess(uris);
                    // The pings come after the listener call and share its try block, so a
                    // RemoteException from the listener skips every ping.
                    if (generator.w || shouldNotify) {
                        Iterator<Uri> it = uris.iterator();
                        while (it.hasNext()) {
                            Uri uri = it.next();
                            boolean matches = zzaj.A1(uri, generator.I, generator.J);
                            UrlPinger pinger = generator.v;
                            if (matches) {
                                pinger.ping(zzaj.B1(uri, generator.F, "1").toString(), null);
                            } else if (((Boolean) zzba.zzc().a(AdFlags.PING_UNMATCHED_URIS_FLAG)).booleanValue()) {
                                pinger.ping(uri.toString(), null);
                            }
                        }
                    }
                } catch (RemoteException e) {
                    zzm.zzh("", e);
                }
                return;
            }
            default: {
                List<Uri> uris = (List<Uri>) result;

                try {
                    ArrayList sharedList = zzaj.P;
                    Iterator<Uri> it = uris.iterator();
                    // Increments generator.C at most once per result, at the first matching URI.
                    // For example, three URIs with two matches add 1. The count is raised before
                    // the listener is called, so it stays raised even if the listener fails.
                    while (true) {
                        if (it.hasNext()) {
                            if (zzaj.A1(it.next(), generator.G, generator.H)) {
                                generator.C.getAndIncrement();
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    this.listener.onSuccess(uris);
                    if (generator.x || shouldNotify) {
                        Iterator<Uri> it2 = uris.iterator();
                        while (it2.hasNext()) {
                            Uri uri = it2.next();
                            boolean matches = zzaj.A1(uri, generator.G, generator.H);
                            UrlPinger pinger = generator.v;
                            if (matches) {
                                pinger.ping(zzaj.B1(uri, generator.F, "1").toString(), null);
                            } else if (((Boolean) zzba.zzc().a(AdFlags.PING_UNMATCHED_URIS_FLAG)).booleanValue()) {
                                pinger.ping(uri.toString(), null);
                            }
                        }
                    }
                } catch (RemoteException e2) {
                    zzm.zzh("", e2);
                }
                return;
            }
        }
    }
}
