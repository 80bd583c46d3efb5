package com.a.a.G;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import com.a.a.j.d;
import com.a.a.j.g;
import com.app.shared.dialog.DialogController;

/**
 * Stand-in for androidx.appcompat.app.AlertDialog.Builder under its shrunk name G.n (not on Maven Central):
 * l holds the params; r = setTitle, q = setPositiveButton, p = setNegativeButton, i = create.
 */
public class n {
    public final d l;
    private final int theme;

    public n(Context context) {
        theme = g.resolveDialogTheme(context, 0);
        l = new d(new ContextThemeWrapper(context, theme));
    }

    public n r(int titleId) {
        l.d = l.a.getText(titleId);
        return this;
    }

    public n q(int textId, DialogInterface.OnClickListener listener) {
        l.g = l.a.getText(textId);
        l.h = listener;
        return this;
    }

    public n p(int textId, DialogInterface.OnClickListener listener) {
        l.i = l.a.getText(textId);
        l.j = listener;
        return this;
    }

    /**
     * Unlike AppCompat's create, which hands every param to the controller, this copies only
     * title, message, view, the three buttons and the listeners below, so an icon, list items or a
     * custom title set in l never reach the dialog.
     */
    public g i() {
        g dialog = new g(l.a, theme);
        DialogController controller = dialog.controller;
        controller.title = l.d;
        controller.message = l.f;
        controller.view = l.t;
        if (l.g != null) {
            controller.setButton(DialogInterface.BUTTON_POSITIVE, l.g, l.h);
        }
        if (l.i != null) {
            controller.setButton(DialogInterface.BUTTON_NEGATIVE, l.i, l.j);
        }
        if (l.k != null) {
            controller.setButton(DialogInterface.BUTTON_NEUTRAL, l.k, l.l);
        }
        dialog.setCancelable(l.m);
        if (l.m) {
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog.setOnCancelListener(l.n);
        dialog.setOnDismissListener(l.o);
        if (l.p != null) {
            dialog.setOnKeyListener(l.p);
        }
        return dialog;
    }
}
