/*
 * Builds a confirmation dialog from a few overridable hooks. Subclasses must give a title and a
 * positive label, and may give a message (as a resource or a string), a custom view, a negative
 * label and an action to run on confirm. createDialog asks each hook in turn and fills the
 * builder's AlertBuilderParams; a hook returning -1 or null leaves that part out. Each button gets
 * a DialogButtonListener: mode 0 for the positive button calls onConfirm, and mode 1 for the
 * negative button dismisses the dialog.
 */
package com.app.core.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.core.alert.AlertBuilderParams;
import com.app.core.alert.AppDialog;
import com.a.a.storage.StorageHelper;
import com.app.dialogs.BaseDialogFragment;

public abstract class BaseConfirmDialog  extends BaseDialogFragment {

    public abstract int getTitleRes();
    public abstract int getPositiveLabel();
    /**
     * Runs when the positive button is pressed, through DialogButtonListener mode 0; the default
     * does nothing.
     */
    public void onConfirm() {
    }

    /**
     * Returning -1 means no message resource is shown.
     */
    public int getMessageRes() {
        return -1;
    }

    public String getMessage() {
        return null;
    }

    /**
     * Returning -1 means no negative button is added.
     */
    public int getNegativeLabel() {
        return -1;
    }

    public View createView(LayoutInflater inflater) {
        return null;
    }

    @Override
    public AppDialog createDialog(FragmentActivity activity, Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final StorageHelper builder = new StorageHelper(activity);
        builder.setMessage(getTitleRes());
        int messageres = getMessageRes();
        AlertBuilderParams AlertBuilderParams = (AlertBuilderParams) builder.value;
        if (messageres != -1) {
            AlertBuilderParams.message = AlertBuilderParams.context.getText(messageres);
        }
        // The string is applied after the resource message, so a non-null getMessage result
        // replaces a message set from getMessageRes.
        String message = getMessage();
        if (message != null) {
            AlertBuilderParams.message = message;
        }
        View view = createView(inflater);
        if (view != null) {
            AlertBuilderParams.view = BaseDialogFragment.wrapWithMargins(view);
        }
        int positivelabel = getPositiveLabel();
        if (positivelabel != -1) {
            builder.setPositiveButton(positivelabel, new DialogButtonListener(this, 0));
        }
        int negLabel = getNegativeLabel();
        if (negLabel != -1) {
            builder.setNegativeButton(negLabel, new DialogButtonListener(this, 1));
        }
        return builder.buildDialog();
    }
}
