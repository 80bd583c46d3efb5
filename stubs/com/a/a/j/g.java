package com.a.a.j;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

import com.app.shared.dialog.DialogController;

/**
 * Stand-in for androidx.appcompat.app.AlertDialog under its shrunk name j.g (not on Maven Central): the
 * framework AlertDialog, filled from its controller (also named p) when it is created.
 */
public class g extends android.app.AlertDialog {
    public final DialogController controller;
    public final DialogController p;

    public g(Context context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
        controller = new DialogController(this);
        p = controller;
    }

    public static int resolveDialogTheme(Context context, int resid) {
        if (((resid >>> 24) & 0xff) >= 1) {
            return resid;
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        controller.apply();
        super.onCreate(savedInstanceState);
        controller.o = getButton(BUTTON_NEGATIVE);
    }
}
