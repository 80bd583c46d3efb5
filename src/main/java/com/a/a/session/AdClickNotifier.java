/*
 * Reports an ad click by passing dispatch an IndexedFactory built with 20; the listener set goes
 * to the base class.
 */
package com.a.a.session;

import com.google.android.gms.ads.internal.client.zza;

import java.util.Set;

public final class AdClickNotifier extends ListenerDispatcher implements zza {
    @Override
    public final void onAdClicked() {
        dispatch(new IndexedFactory(20));
    }

    public AdClickNotifier(Set set) {
        super(set);
    }
}
