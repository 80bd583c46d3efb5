/*
 * Wraps an IBinder so it can be passed where an IInterface is required, and asBinder hands the
 * same binder back.
 */
package com.app.core.appset;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderWrapper implements IInterface {
    public final IBinder binder;

    public BinderWrapper(IBinder proxy) {
        binder = proxy;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
