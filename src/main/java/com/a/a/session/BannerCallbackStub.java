/*
 * Binder stub that receives banner rendering results under the IBannerCallback descriptor and
 * routes them to an RtbBannerRenderer and to the MediationCallbacks held in a CallbackHolder.
 * onTransact decodes transaction codes 1 to 4 into calls carrying a wrapped view, a failure
 * message, a zze error, or an interscroller ad binder. A ready view or a loaded ad is stored on
 * the renderer before zzo is called on the callbacks. Failures go to failWithMessage or
 * failWithError.
 */
package com.a.a.session;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.view.View;

import com.app.ads.binder.WrappedObject;
import com.app.ads.binder.WrapperUtil;
import com.google.android.gms.ads.internal.client.zze;

public final class BannerCallbackStub extends BaseBinderStub implements BannerCallback {
    public final RtbBannerRenderer renderer;
    public final CallbackHolder callbacks;

    public BannerCallbackStub(RtbBannerRenderer renderer, CallbackHolder callbacks) {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback");
        this.renderer = renderer;
        this.callbacks = callbacks;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1:
                WrappedObject wrapped = WrapperUtil.fromBinder(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                onViewReady(wrapped);
                break;
            case 2:
                String message = data.readString();
                ParcelHelper.enforceNoDataAvail(data);
                onAdFailed(message);
                break;
            case 3:
                zze error = (zze) ParcelHelper.readTyped(data, zze.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                zzf(error);
                break;
            case 4:
                IBinder binder = data.readStrongBinder();
                InterscrollerAd ad;
                // A null binder hands a null ad to onAdLoaded. A local object implementing
                // InterscrollerAd is used directly; otherwise the remote binder is wrapped in an
                // InterscrollerAdProxy.
                if (binder == null) {
                    ad = null;
                } else {
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd");
                    if (queryLocalInterface instanceof InterscrollerAd) {
                        ad = (InterscrollerAd) queryLocalInterface;
                    } else {
                        ad = new InterscrollerAdProxy(binder);
                    }
                }
                ParcelHelper.enforceNoDataAvail(data);
                onAdLoaded(ad);
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }

    /**
     * Reports the failure with code 0 and the text received.
     */
    @Override
    public final void onAdFailed(String message) {
        ((MediationCallbacks) this.callbacks.callback).failWithMessage(0, message);
    }

    @Override
    public final void onAdLoaded(InterscrollerAd ad) {
        RtbBannerRenderer renderer = this.renderer;
        // Stored before zzo, so the renderer already holds the ad when the callbacks react.
        renderer.interscrollerAd = ad;
        ((MediationCallbacks) this.callbacks.callback).zzo();
    }

    @Override
    public final void zzf(zze error) {
        MediationCallbacks callback = (MediationCallbacks) this.callbacks.callback;
        callback.failWithError(error);
    }

    @Override
    public final void onViewReady(WrappedObject wrapped) {
        // The unwrapped object is cast to View, so any other type throws ClassCastException.
        View view = (View) WrapperUtil.unwrap(wrapped);
        RtbBannerRenderer renderer = this.renderer;
        renderer.bannerView = view;
        ((MediationCallbacks) this.callbacks.callback).zzo();
    }
}
