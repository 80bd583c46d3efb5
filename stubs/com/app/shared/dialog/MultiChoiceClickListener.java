package com.app.shared.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.core.alert.AlertBuilderParams;

/** Stand-in for appcompat's multi-choice click handler (not on Maven Central): records and reports the check. */
public class MultiChoiceClickListener implements AdapterView.OnItemClickListener {
    private final AlertBuilderParams params;
    private final ListView listView;
    private final DialogController controller;

    public MultiChoiceClickListener(AlertBuilderParams params, ListView listView, DialogController controller) {
        this.params = params;
        this.listView = listView;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        boolean checked = listView.isItemChecked(position);
        if (params.checkedItems != null) {
            params.checkedItems[position] = checked;
        }
        params.onCheckboxClickListener.onClick(controller.dialog, position, checked);
    }
}
