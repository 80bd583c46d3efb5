package com.app.shared.dialog;

import android.content.Context;
import android.widget.ArrayAdapter;

/** Stand-in for appcompat's AlertController.CheckedItemAdapter (not on Maven Central): items with stable ids. */
public class CheckedItemAdapter extends ArrayAdapter<CharSequence> {
    public CheckedItemAdapter(Context context, int resource, int textViewResourceId, CharSequence[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
