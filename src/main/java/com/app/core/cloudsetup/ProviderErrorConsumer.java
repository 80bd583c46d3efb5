/*
 * Serves as two callbacks for the fragment's lasting provider subscription, chosen by
 * switching_field. Mode 0 is the subscribe hook that stores the Disposable in the fragment's
 * disposables. Any other mode is the error handler, which logs a fixed message.
 */
package com.app.core.cloudsetup;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import com.di.modules.Logger2;

public final class ProviderErrorConsumer implements Consumer {
    public final int switching_field;

    public final CloudSyncFragment this$0;

    public ProviderErrorConsumer(final CloudSyncFragment fragment, final int i) {
        this.switching_field = i;
        this.this$0 = fragment;
    }

    @Override
    public final void accept(final Object o) {

        switch (this.switching_field) {
            case 0: {
                final Disposable disposable = (Disposable) o;
                Intrinsics.checkNotNullParameter(disposable, "it");
                this.this$0.getDisposables().add(disposable);
                return;
            }
            default: {
                final Throwable t = (Throwable) o;
                Intrinsics.checkNotNullParameter(t, "it");
                this.this$0.getLogger().getClass();
                // Only this fixed text is logged; the throwable is checked for null but is not
                // passed on.
                Logger2.logError("error while processing providers");
            }
        }
    }
}
