package com.app.core.prefs;

import com.a.a.storage.dropbox.DropboxStorage;
import com.app.core.drive.DriveStorageProvider;
import com.app.core.properties.ObservableValue;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.soltevik.app.cloudsync.CloudSyncManager;

/**
 * The observed properties of the cloud providers, by kind: 1 the Dropbox access token (stored in
 * the provider's preferences, client rebuilt), 2 the Google Drive credential (Drive service
 * rebuilt), 3 the active provider type (published on the registry's relay).
 */
public final class PreferenceProperty extends ObservableValue {
    public final int kind;
    public final Object owner;

    public PreferenceProperty(int kind, Object initialValue, Object owner) {
        super(initialValue);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    protected void afterChange(Object oldValue, Object newValue) {
        switch (kind) {
            case 1: {
                DropboxStorage storage = (DropboxStorage) owner;
                String token = (String) newValue;
                String key = storage.keyForProvider(storage.tokenKey);
                if (token != null) {
                    storage.prefsEditor.putString(key, token).apply();
                } else {
                    storage.prefsEditor.remove(key).apply();
                }
                storage.client = storage.createClient(token);
                return;
            }
            case 2: {
                DriveStorageProvider provider = (DriveStorageProvider) owner;
                provider.driveService = provider.createDriveService((GoogleAccountCredential) newValue);
                return;
            }
            default: {
                if (newValue != oldValue) {
                    ((CloudSyncManager) owner).activeProviderRelay.accept(newValue);
                }
            }
        }
    }
}
