/*
 * Dialog cancel listener that turns a cancellation into a cancel call on the object it wraps,
 * chosen by a type code.
 */
package com.a.a.session;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;

import com.google.android.gms.ads.internal.overlay.zzm;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final int type;
    public final Object target;

    public CancelListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Type 0 cancels a JavaScript alert or confirm result, and type 1 cancels a prompt result.
        // Any other type treats the target as an overlay and calls zzb on it, skipping null. A
        // target that does not match its type code throws ClassCastException.
        switch (this.type) {
            case 0:
                ((JsResult) this.target).cancel();
                return;
            case 1:
                ((JsPromptResult) this.target).cancel();
                return;
            default:
                zzm adOverlay = (zzm) this.target;
                if (adOverlay != null) {
                    adOverlay.zzb();
                    return;
                }
                return;
        }
    }
}
