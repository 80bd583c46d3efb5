package com.a.a.T3;

import android.view.View;

/** Stand-in for material Snackbar's action click wrapper under its shrunk name T3.h: runs the action, then dismisses. */
public class h implements View.OnClickListener {
    private final i snackbar;
    private final View.OnClickListener listener;

    public h(i snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        snackbar.dismiss();
    }
}
