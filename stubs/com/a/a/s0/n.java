package com.a.a.s0;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Stand-in for androidx.fragment.app.DialogFragment under its shrunk name s0.n (not on Maven Central):
 * g0 = onCreateDialog, f0 = dismissInternal, j0 = show, h0 = setCancelable, t0 = the dialog while it exists.
 */
public class n extends DialogFragment {
    public Dialog t0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        t0 = getDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        t0 = null;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return g0(savedInstanceState);
    }

    public Dialog g0(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    public final void f0(boolean allowStateLoss, boolean fromOnDismiss) {
        dismissInternal(allowStateLoss, fromOnDismiss);
    }

    public final int j0(FragmentTransaction transaction, String tag) {
        return show(transaction, tag);
    }

    public final void h0(boolean cancelable) {
        setCancelable(cancelable);
    }
}
