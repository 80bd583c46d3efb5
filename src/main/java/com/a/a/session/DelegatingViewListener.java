/*
 * Forwards zza, zzb and zzc to a replaceable delegate, doing nothing while it is null; each call
 * runs under this object's monitor.
 */
package com.a.a.session;

import android.view.View;

import com.google.android.gms.ads.internal.zzg;

public final class DelegatingViewListener implements zzg {
    /**
     * Public and assigned from outside; it may stay null.
     */
    public zzg delegate;

    @Override
    public final synchronized void zza(View view) {
        if (this.delegate != null) {
            zzg listener = this.delegate;
            listener.zza(view);
        }
    }

    @Override
    public final synchronized void zzb() {
        if (this.delegate != null) {
            zzg listener = this.delegate;
            listener.zzb();
        }
    }

    @Override
    public final synchronized void zzc() {
        if (this.delegate != null) {
            zzg listener = this.delegate;
            listener.zzc();
        }
    }
}
