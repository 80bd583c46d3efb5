package com.app.common.listeners;

import android.widget.CompoundButton;

/**
 * Passes the checked state of a setting row's control (kind 0 a switch row, 1 a provider row) on
 * to the row's listener.
 */
public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Object row;
    public final SettingChangeListener listener;
    public final int kind;

    public CheckedListener(Object row, SettingChangeListener listener, int kind) {
        this.row = row;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        listener.onSettingChanged(isChecked);
    }
}
