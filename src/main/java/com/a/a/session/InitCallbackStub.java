/*
 * Receives the initialization-complete callback over Binder under the named interface descriptor
 * and routes the status list to one of two targets. Transaction code 1 is the only one handled.
 * Its parcel carries a typed list that is read, checked, delivered, and then answered with a
 * no-exception reply.
 */
package com.a.a.session;

import android.os.Parcel;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.client.zzej;
import com.google.android.gms.internal.ads.zzbnn;

import java.util.ArrayList;
import java.util.List;

public final class InitCallbackStub extends TransactionStub implements InitCallback {
    public final int kind;
    public final Object target;

    public InitCallbackStub(int kind, Object obj) {
        super("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel parcel2) {
        // Any other code returns false, leaving the transaction unhandled by this stub.
        if (code != 1) {
            return false;
        }
        ArrayList createTypedArrayList = parcel.createTypedArrayList(zzbnn.CREATOR);
        // Runs before delivery, so any failure raised here stops the listeners from being called.
        ParcelChecks.verifyConsumed(parcel);
        onInitializationComplete(createTypedArrayList);
        parcel2.writeNoException();
        return true;
    }

    @Override
    public final void onInitializationComplete(List list) {
        // Kind 0 hands the list to an InitTracker. Any other kind treats the target as zzej.
        switch (this.kind) {
            case 0:
                ((InitTracker) this.target).onComplete(list);
                return;
            default:
                ArrayList arrayList;
                // The flags are updated and the pending list in b is copied and cleared while the
                // monitor of a is held. Listeners then run after the lock is released, and a
                // second completion finds the list empty.
                synchronized (((zzej) this.target).a) {
                    zzej initializer = (zzej) this.target;
                    initializer.c = false;
                    initializer.d = true;
                    arrayList = new ArrayList(((zzej) this.target).b);
                    ((zzej) this.target).b.clear();
                }
                // Built once from the incoming list and shared by every listener in the copy.
                InitializationStatus status = zzej.b(list);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    OnInitializationCompleteListener listener = (OnInitializationCompleteListener) arrayList.get(i);
                    listener.onInitializationComplete(status);
                }
                return;
        }
    }
}
