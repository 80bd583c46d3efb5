package com.app.core.binding;

/**
 * The views of the cloud sync setup screen (layout cloudsync_setup).
 */
public final class CloudSyncSetupBinding {
    public Object buttons;
    public Object dropBox;
    public Object googleDrive;
    public Object providerPuzzles;
    public Object providerSettings;
    public Object providerSwitch;
    public Object toolbar;
}
