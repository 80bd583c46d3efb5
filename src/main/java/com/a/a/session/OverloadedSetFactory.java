/*
 * Set module whose mode decides whether it contributes anything. Mode 1 returns empty sets from
 * both builders. Any other mode defers to SetModule, built with id 16 and the given web view.
 */
package com.a.a.session;

import com.google.android.gms.internal.ads.zzchv;

import java.util.Collections;
import java.util.Set;

public final class OverloadedSetFactory extends SetModule {
    public final int mode;

    public OverloadedSetFactory(ModuleArgs args, zzchv webView, int i) {
        super(16, args, webView);
        this.mode = i;
    }

    @Override
    public Set buildSingletonSet(SetRequest make) {
        switch (this.mode) {
            // Collections.emptySet() is immutable, so in mode 1 a caller that adds to the returned
            // set gets UnsupportedOperationException.
            case 1:
                return Collections.emptySet();
            default:
                return super.buildSingletonSet(make);
        }
    }

    @Override
    public Set buildSingletonSetFor(SetRequest make) {
        switch (this.mode) {
            case 1:
                return Collections.emptySet();
            default:
                return super.buildSingletonSetFor(make);
        }
    }
}
