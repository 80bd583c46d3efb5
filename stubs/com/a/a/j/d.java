package com.a.a.j;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for androidx.appcompat.app.AlertController.AlertParams under its shrunk name j.d (not on Maven
 * Central): a context, d title, f message, g/h positive, i/j negative, k/l neutral button, m cancelable,
 * n/o/p cancel, dismiss and key listeners, t view.
 */
public class d {
    public final Context a;
    public CharSequence d;
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    public CharSequence k;
    public DialogInterface.OnClickListener l;
    public boolean m = true;
    public DialogInterface.OnCancelListener n;
    public DialogInterface.OnDismissListener o;
    public DialogInterface.OnKeyListener p;
    public View t;

    public d(Context context) {
        this.a = context;
    }
}
