/*
 * Produces a rewarded-ad object for one ad unit by overriding three AdLoaderBase hooks: a direct
 * client API call, a creator loaded by class name through zzq, or a new zzfc fallback. Every hook
 * uses the context, ad unit id and adapter creator fixed at construction. The client and remote
 * hooks also pass the same constant, 241806000.
 */
package com.a.a.rewarded;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.app.lib.dynamic.ObjectWrapper;
import com.app.lib.session.AdapterCreator;
import com.a.a.session.IndexedFactory;
import com.app.lib.session.RemoteRewardedAd;
import com.a.a.session.RemoteRewardedAdCreator;
import com.a.a.session.RewardedAdStub;
import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzfc;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.util.client.zzp;
import com.google.android.gms.ads.internal.util.client.zzq;

public final class RewardedAdFactory extends AdLoaderBase {
    public final String adUnitId;
    public final Context context;
    public final AdapterCreator adapterCreator;

    public RewardedAdFactory(Context context, String str, AdapterCreator adapterCreator) {
        this.context = context;
        this.adUnitId = str;
        this.adapterCreator = adapterCreator;
    }

    @Override
    public final Object createFallback() {
        // Calls zzaw.a with the context and "rewarded" every time, then returns a fresh zzfc
        // without contacting any client or remote API.
        zzaw.a(this.context, "rewarded");
        return new zzfc();
    }

    @Override
    public final Object createFromClient() {
        // Uses the static clientApi held by AdLoaderBase, with the context wrapped in an
        // ObjectWrapper, and returns its result unchanged.
        return AdLoaderBase.clientApi.createRewarded(new ObjectWrapper(this.context), this.adUnitId, this.adapterCreator, 241806000);
    }

    // Loads the remote creator and wraps the returned binder; remote failures are logged and yield null.
    @Override
    public final Object createFromRemote() {
        String str = this.adUnitId;
        AdapterCreator adapterCreator = this.adapterCreator;
        Context context = this.context;
        ObjectWrapper objectWrapper = new ObjectWrapper(context);
        RemoteRewardedAd rewardedAd = null;
        try {
            // The creator is loaded by class name through zzq.zzb with an IndexedFactory(11) and
            // then cast. A zzp thrown while loading, or a RemoteException from createRewardedAd,
            // is handled by the catch below.
            IBinder binder = ((RemoteRewardedAdCreator) zzq.zzb(context, "com.google.android.gms.ads.rewarded.ChimeraRewardedAdCreatorImpl",
                    new IndexedFactory(11))).createRewardedAd(objectWrapper, str, adapterCreator, 241806000);
            // A null binder leaves rewardedAd null, so null is returned without any logging.
            if (binder != null) {
                // When the binder is in-process, queryLocalInterface yields the RemoteRewardedAd,
                // which is used directly. Otherwise RewardedAdStub wraps the binder for
                // cross-process calls.
                IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAd");
                if (queryLocalInterface instanceof RemoteRewardedAd) {
                    rewardedAd = (RemoteRewardedAd) queryLocalInterface;
                } else {
                    rewardedAd = new RewardedAdStub(binder);
                }
            }
        } catch (zzp | RemoteException e) {
            // Only zzp and RemoteException are caught here; any other exception reaches the
            // caller.
            zzm.zzl("#007 Could not call remote method.", e);
        }
        return rewardedAd;
    }
}
