/*
 * Supplies the Runnable held in a RunnableHolder, casting the stored field on every zzb call.
 */
package com.a.a.session;

import com.app.ads.holders.RunnableHolder;

public final class RunnableSupplier implements ViewSupplier {
    public final RunnableHolder source;

    public RunnableSupplier(RunnableHolder holder) {
        this.source = holder;
    }

    @Override
    public final Object zzb() {
        return (Runnable) this.source.runnable;
    }
}
