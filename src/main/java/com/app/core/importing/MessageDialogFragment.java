/*
 * Shows a title and message in a dialog with a single OK button and forwards its closing to the
 * listener passed in; dismissDialog closes the fragment and then calls that listener.
 */
package com.app.core.importing;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class MessageDialogFragment extends com.a.a.s0.n {
    public final String title;
    public final String message;
    public final DialogInterface.OnDismissListener dismissListener;

    public MessageDialogFragment(String title, String message, DismissListener dismissListener) {
        super();
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        this.title = title;
        this.message = message;
        this.dismissListener = dismissListener;
    }

    @Override
    public final Dialog g0(Bundle savedInstanceState) {
        Context context = this.o();
        Dialog dialog;
        // When o() gives no context, g0 falls back to a bare Dialog built on W(), with no title,
        // message or button.
        if(context != null) {
            com.a.a.G.n builder = new com.a.a.G.n(context);
            com.a.a.j.d params = (com.a.a.j.d)builder.l;
            params.d = this.title;
            params.f = this.message;
            params.m = false;
            params.n = new CancelListener(1, this);
            params.o = new DismissListener(1, this);
            builder.q(android.R.string.ok, new ClickListener(1, this));
            params.p = new KeyListener(1, this);
            dialog = builder.i();
        }
        else {
            dialog = new Dialog(this.W());
        }

        return dialog;
    }

    public final void dismissDialog() {
        try {
            // Any exception from f0 is swallowed so the listener below still runs; it is passed
            // null, so listeners must not rely on the dialog argument.
            this.f0(false, false);
        } catch(Exception e) {
        }

        this.dismissListener.onDismiss(null);
    }
}
