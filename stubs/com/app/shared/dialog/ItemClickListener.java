package com.app.shared.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.app.core.alert.AlertBuilderParams;

/** Stand-in for appcompat's list item click handler (not on Maven Central): reports the item, then closes. */
public class ItemClickListener implements AdapterView.OnItemClickListener {
    private final AlertBuilderParams params;
    private final DialogController controller;

    public ItemClickListener(AlertBuilderParams params, DialogController controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        params.onClickListener.onClick(controller.dialog, position);
        if (!params.isSingleChoice) {
            controller.dialog.dismiss();
        }
    }
}
