/*
 * Holds an AlertDialog builder's settings as plain fields; cancelable starts true and checkedItem
 * starts at -1. Unlike AppCompat's AlertParams, it has no apply() that copies them into a dialog.
 */
package com.app.core.alert;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

/**
 * Stand-in for androidx.appcompat.app.AlertController.AlertParams (not on Maven Central) under the name the
 * code uses: what an AlertDialog builder collects before it builds the dialog.
 */
public class AlertBuilderParams {
    public final Context context;
    public final LayoutInflater inflater;
    public Drawable icon;
    public CharSequence title;
    public View customTitleView;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
    public boolean cancelable = true;
    public DialogInterface.OnCancelListener onCancelListener;
    public DialogInterface.OnDismissListener onDismissListener;
    public DialogInterface.OnKeyListener onKeyListener;
    public CharSequence[] items;
    public ListAdapter adapter;
    public DialogInterface.OnClickListener onClickListener;
    public View view;
    public boolean[] checkedItems;
    public boolean isMultiChoice;
    public boolean isSingleChoice;
    public int checkedItem = -1;
    public DialogInterface.OnMultiChoiceClickListener onCheckboxClickListener;

    public AlertBuilderParams(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
}
