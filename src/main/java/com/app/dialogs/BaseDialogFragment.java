/*
 * Base for dialog fragments. g0 fetches the activity through j and passes it to createDialog,
 * onStart calls bindClickListeners once super.onStart returns, and helpers store or read a parent
 * fragment id in a Bundle. The remaining public methods forward to inherited ones under readable
 * names.
 */
package com.app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.app.resources.DimenIds;

/** Base class for dialog fragments that build their dialog in createDialog */
public abstract class BaseDialogFragment extends com.a.a.s0.n {

    /**
     * Pads the view inside a new FrameLayout using the dialog margin dimensions in pixels.
     * Clipping to padding is off, so children may draw into the padded area.
     */
    public static FrameLayout wrapWithMargins(View view) {

        final Context context = view.getContext();
        final Resources resources = context.getResources();
        int marginTopBottom = resources.getDimensionPixelSize(DimenIds.dialog_margin_top_bottom);
        int marginLeftRight = resources.getDimensionPixelSize(DimenIds.dialog_margin_left_right);

        FrameLayout marginWrapper = new FrameLayout(context);
        marginWrapper.setClipToPadding(false);
        marginWrapper.setPadding(marginLeftRight, marginTopBottom, marginLeftRight, marginTopBottom);
        marginWrapper.addView(view);
        return marginWrapper;
    }

    /**
     * Subclasses build their dialog here. It is called from g0 with the hosting activity.
     * Subclasses that override onCreateDialog instead never reach it.
     */
    public com.a.a.j.g createDialog(
        FragmentActivity activity,
        Bundle savedInstanceState) {
        // The default throws, so any subclass whose dialog comes from g0 must override this.
        throw new UnsupportedOperationException("createDialog");
    }

    /** The arguments, set together with q. */
    public Bundle arguments;

    @Override
    public void setArguments(Bundle args) {
        // The superclass receives the Bundle first; the same reference is then kept in arguments.
        super.setArguments(args);
        arguments = args;
    }

    public final Context getHostContext() {
        return o();
    }

    public final FragmentActivity getSafeActivity() {
        return U();
    }

    public final String getFormattedString(int resId, Object... formatArgs) {
        return t(resId, formatArgs);
    }

    public final void dismissDialog(boolean allowStateLoss, boolean fromOnDismiss) {
        // Both dismissDialog and dismiss forward identical arguments to f0.
        f0(allowStateLoss, fromOnDismiss);
    }

    public final void dismiss(boolean allowStateLoss, boolean fromOnDismiss) {
        f0(allowStateLoss, fromOnDismiss);
    }

    /**
     * Runs each time the dialog is shown, when its buttons exist; subclasses attach their listeners.
     */
    public void bindClickListeners() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // The hook runs only after super.onStart has returned.
        bindClickListeners();
    }

    @Override
    public final Dialog g0(Bundle savedInstanceState) {
        FragmentActivity activity = j();
        return this.createDialog(activity, savedInstanceState);
    }

    public final long getParentFragmentId() {
        // Bundle.getLong yields 0 when the key is absent.
        return q.getLong("parentFragmentId");
    }

    public final Bundle withParentFragmentId(long fragmentId) {
        Bundle bundle = new Bundle();
        bundle.putLong("parentFragmentId", fragmentId);
        // The new Bundle holds only the parent id; it is passed to Z and also returned to the
        // caller.
        Z(bundle);
        return bundle;
    }

    public final Bundle initArguments(long fragmentId) {
        return withParentFragmentId(fragmentId);
    }
}
