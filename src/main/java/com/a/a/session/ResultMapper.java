/*
 * Maps a value to another object in one of four ways, chosen by kind; what primary, secondary and
 * tertiary hold depends on that kind. Kind 0 builds a zzau from a Context, the response's label
 * and payload text, a VersionInfoParcel's afmaVersion and an AdConfiguration's identifier. Every
 * other kind tears down a RenderView: it resets the view when requiresReset is set, then detaches
 * and pauses it, and returns finish() from a PrimaryLoader, SecondaryLoader or FallbackLoader.
 */
package com.a.a.session;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zzau;

public final class ResultMapper implements Transform {
   // selects which of the mappings below apply() performs
   public final int kind;
   public final Object primary;
   public final Object secondary;
   public final Object tertiary;

   public ResultMapper(Object primary, Object secondary, Object tertiary, int kind) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
      this.tertiary = tertiary;
   }

   @Override
   public final Object apply(Object value) {
      switch(this.kind) {
         case 0: {
            ResponseInfo response = (ResponseInfo)value;
            zzau info = new zzau((Context)this.primary);
            info.zzp(response.label);
            info.zzq(response.payload.toString());
            info.zzo(((VersionInfoParcel)this.secondary).afmaVersion);
            info.zzn(((AdConfiguration)this.tertiary).identifier);
            return info;
         }
         case 1: {
            boolean requiresReset = ((ResponseInfo)this.secondary).requiresReset;
            RenderView view = (RenderView)this.primary;
            if (requiresReset) {
               view.reset();
            }

            view.detach();
            view.onPause();
            return ((PrimaryLoader)this.tertiary).finish();
         }
         case 2: {
            boolean requiresReset = ((ResponseInfo)this.secondary).requiresReset;
            RenderView view = (RenderView)this.primary;
            if (requiresReset) {
               view.reset();
            }

            view.detach();
            view.onPause();
            return ((SecondaryLoader)this.tertiary).finish();
         }
         // Any kind other than 0, 1 or 2 lands here, so kind 3 finishes through the
         // FallbackLoader.
         default: {
            boolean requiresReset = ((ResponseInfo)this.secondary).requiresReset;
            RenderView view = (RenderView)this.primary;
            if (requiresReset) {
               view.reset();
            }

            view.detach();
            view.onPause();
            return ((FallbackLoader)this.tertiary).finish();
         }
      }
   }
}
