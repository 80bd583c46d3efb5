package com.app.shared.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Stand-in for androidx.appcompat.app.AlertController (not on Maven Central) under the name the code uses:
 * holds what the dialog shows and hands it to the framework AlertDialog when that is created.
 * o is the negative button once the dialog is created.
 */
public class DialogController {
    public final AlertDialog dialog;
    public CharSequence title;
    public View customTitleView;
    public TextView titleView;
    public Drawable icon;
    public int iconId;
    public ImageView iconView;
    public CharSequence message;
    public TextView messageView;
    public View view;
    public int viewLayoutResId;
    public boolean viewSpacingSpecified;
    public ListView listView;
    public ListAdapter adapter;
    public int checkedItem = -1;
    public final int listLayout;
    public final int listItemLayout = android.R.layout.select_dialog_item;
    public final int singleChoiceItemLayout = android.R.layout.select_dialog_singlechoice;
    public final int multiChoiceItemLayout = android.R.layout.select_dialog_multichoice;
    public Button o;

    public DialogController(AlertDialog dialog) {
        this.dialog = dialog;
        Context context = dialog.getContext();
        listLayout = context.getResources().getIdentifier("abc_select_dialog_material", "layout", context.getPackageName());
    }

    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        dialog.setButton(whichButton, text, listener);
    }

    /** Hands the collected parts to the framework dialog; runs before it builds its views. */
    public void apply() {
        if (customTitleView != null) {
            dialog.setCustomTitle(customTitleView);
        } else if (title != null) {
            dialog.setTitle(title);
        }
        if (icon != null) {
            dialog.setIcon(icon);
        } else if (iconId != 0) {
            dialog.setIcon(iconId);
        }
        if (message != null) {
            dialog.setMessage(message);
        }
        if (listView != null) {
            listView.setAdapter(adapter);
            if (checkedItem > -1) {
                listView.setItemChecked(checkedItem, true);
                listView.setSelection(checkedItem);
            }
            dialog.setView(listView);
        } else if (view != null) {
            dialog.setView(view);
        }
    }
}
