package com.app.shared.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.app.core.alert.AlertBuilderParams;

/** Stand-in for appcompat's multi-choice list adapter (not on Maven Central): rows show the checked items. */
public class MultiChoiceAdapter extends ArrayAdapter<CharSequence> {
    private final AlertBuilderParams params;
    private final ListView listView;

    public MultiChoiceAdapter(AlertBuilderParams params, Context context, int resource, CharSequence[] items, ListView listView) {
        super(context, resource, android.R.id.text1, items);
        this.params = params;
        this.listView = listView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        if (params.checkedItems != null && params.checkedItems[position]) {
            listView.setItemChecked(position, true);
        }
        return view;
    }
}
