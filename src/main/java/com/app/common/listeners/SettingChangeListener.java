package com.app.common.listeners;

/**
 * Told when a setting row of the cloud sync screen is checked or unchecked.
 */
public interface SettingChangeListener {
    void onSettingChanged(boolean checked);
}
