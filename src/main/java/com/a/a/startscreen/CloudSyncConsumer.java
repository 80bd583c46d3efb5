/*
 * RxJava consumer for the start screen's cloud sync stream. Kind 0 adds each received Disposable
 * to the fragment's disposables, so the subscription is collected with the others. Any other kind
 * treats the value as a Throwable and logs it with a fixed message. One class therefore serves as
 * both the on-subscribe callback and the error callback.
 */
package com.a.a.startscreen;

import kotlin.jvm.internal.Intrinsics;
import com.di.modules.Logger2;

public final class CloudSyncConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final StartScreenFragment fragment;

    public CloudSyncConsumer(StartScreenFragment startScreenFragment, int i) {
        this.kind = i;
        this.fragment = startScreenFragment;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        StartScreenFragment startScreenFragment = this.fragment;
        switch (i) {
            case 0:
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
                Intrinsics.checkNotNullParameter(disposable, "it");
                startScreenFragment.getDisposables().add(disposable);
                return;
            default:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                // getLogger() is called only so that getClass() throws if it returns null. The
                // logging itself goes through the static Logger2.logException.
                startScreenFragment.getLogger().getClass();
                Logger2.logException("error while processing cloud sync events", th);
                return;
        }
    }
}
