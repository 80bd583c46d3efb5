/*
 * Adapts a mediation NativeAdMapper to the interface expected by NativeMapperStub. Most calls are
 * delegated directly to the mapper. View arguments arrive wrapped and are unwrapped with
 * ValueWrapper, while views going back are rewrapped in a new ValueWrapper. Images are converted
 * into NativeImage objects carrying the drawable, URI, scale and two further values. The video
 * controller, media content and overlay view are always reported as absent.
 */
package com.a.a.session;

import android.os.Bundle;
import android.view.View;

import com.a.a.wrapper.ValueWrapper;
import com.a.a.wrapper.WrappedValue;
import com.google.android.gms.ads.internal.client.zzdq;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class NativeAdMapperAdapter extends NativeMapperStub {
    public final NativeAdMapper nativeAdMapper;

    public NativeAdMapperAdapter(NativeAdMapper nativeAdMapper) {
        this.nativeAdMapper = nativeAdMapper;
    }

    @Override
    public final void trackViews(WrappedValue viewWrapper, WrappedValue assetViewsWrapper, WrappedValue otherViewsWrapper) {
        HashMap assetViews = (HashMap) ValueWrapper.unwrap(assetViewsWrapper);
        HashMap otherViews = (HashMap) ValueWrapper.unwrap(otherViewsWrapper);
        View view = (View) ValueWrapper.unwrap(viewWrapper);
        NativeAdMapper mapper = this.nativeAdMapper;
    }

    @Override
    public final void handleClick(WrappedValue viewWrapper) {
        // The wrapper must hold a View, or the cast throws ClassCastException before the mapper is
        // reached.
        this.nativeAdMapper.handleClick((View) ValueWrapper.unwrap(viewWrapper));
    }

    @Override
    public final void untrackViews(WrappedValue viewWrapper) {
        View view = (View) ValueWrapper.unwrap(viewWrapper);
        NativeAdMapper mapper = this.nativeAdMapper;
    }

    @Override
    public final boolean getOverrideClickHandling() {
        return this.nativeAdMapper.getOverrideClickHandling();
    }

    @Override
    public final boolean getOverrideImpressionRecording() {
        return this.nativeAdMapper.getOverrideImpressionRecording();
    }

    @Override
    public final double getStarRating() {
        // A missing rating maps to -1.0 because this method returns a primitive double. A rating
        // of 4.5 passes through as 4.5.
        if (this.nativeAdMapper.getStarRating() != null) {
            return this.nativeAdMapper.getStarRating().doubleValue();
        }
        return -1.0d;
    }

    @Override
    public final float getMediaContentAspectRatio() {
        // Aspect ratio, current time and duration are passed straight through with no defaulting.
        return this.nativeAdMapper.getMediaContentAspectRatio();
    }

    @Override
    public final float getCurrentTime() {
        return this.nativeAdMapper.getCurrentTime();
    }

    @Override
    public final float getDuration() {
        return this.nativeAdMapper.getDuration();
    }

    @Override
    public final Bundle getExtras() {
        return this.nativeAdMapper.getExtras();
    }

    @Override
    public final zzdq getVideoController() {
        // Always null, so no video controller is exposed for a mediated native ad.
        return null;
    }

    @Override
    public final AdMediaContent getMediaContent() {
        // Always null as well. The media view itself is still available through getMediaView.
        return null;
    }

    @Override
    public final AdImage getIcon() {
        NativeAd.Image icon = this.nativeAdMapper.getIcon();
        if (icon != null) {
            // Copies the drawable, URI and scale plus the image's zzb and zza values into a
            // NativeImage. A null icon yields null rather than an empty image.
            return new NativeImage(icon.getDrawable(), icon.getUri(), icon.getScale(), icon.zzb(), icon.zza());
        }
        return null;
    }

    @Override
    public final WrappedValue getAdChoicesContent() {
        // Wrapped only when the mapper supplies a view. Null stays null instead of becoming an
        // empty wrapper.
        View adChoicesContent = this.nativeAdMapper.getAdChoicesContent();
        if (adChoicesContent == null) {
            return null;
        }
        return new ValueWrapper(adChoicesContent);
    }

    @Override
    public final WrappedValue getMediaView() {
        // Taken from the mapper's zza accessor and wrapped the same way as the AdChoices view.
        View mediaView = this.nativeAdMapper.zza();
        if (mediaView == null) {
            return null;
        }
        return new ValueWrapper(mediaView);
    }

    @Override
    public final WrappedValue getOverlayView() {
        // No overlay view is ever provided.
        return null;
    }

    @Override
    public final String getAdvertiser() {
        // This and the other text assets below are passed through unchanged, null included.
        return this.nativeAdMapper.getAdvertiser();
    }

    @Override
    public final String getBody() {
        return this.nativeAdMapper.getBody();
    }

    @Override
    public final String getCallToAction() {
        return this.nativeAdMapper.getCallToAction();
    }

    @Override
    public final String getHeadline() {
        return this.nativeAdMapper.getHeadline();
    }

    @Override
    public final String getPrice() {
        return this.nativeAdMapper.getPrice();
    }

    @Override
    public final String getStore() {
        return this.nativeAdMapper.getStore();
    }

    @Override
    public final List getImages() {
        // A null image list becomes an empty list, never null. Each entry is converted as in
        // getIcon, so two mapper images give a two-element list in the same order.
        List<NativeAd.Image> images = this.nativeAdMapper.getImages();
        ArrayList arrayList = new ArrayList();
        if (images != null) {
            for (NativeAd.Image image : images) {
                arrayList.add(new NativeImage(image.getDrawable(), image.getUri(), image.getScale(), image.zzb(), image.zza()));
            }
        }
        return arrayList;
    }

    @Override
    public final void recordImpression() {
        this.nativeAdMapper.recordImpression();
    }
}
