/*
 * Forwards ad load results to the owning zzea. On success and on failure alike, it passes
 * owner.zzi() to owner.d.zzb. Only on failure does it then run the superclass failure handler.
 */
package com.a.a.rewarded;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.client.zzaz;
import com.google.android.gms.ads.internal.client.zzea;

public final class LoadListenerAdapter extends zzaz {
    public final zzea owner;

    public LoadListenerAdapter(zzea owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        zzea owner = this.owner;
        owner.d.zzb(owner.zzi());
        super.onAdFailedToLoad(loadAdError);
    }

    @Override
    public final void onAdLoaded() {
        zzea owner = this.owner;
        owner.d.zzb(owner.zzi());
    }
}
