package com.app.core.provider;

/**
 * Cloud storage a user can sync with. The ordinals are used as stored values and array indexes,
 * so the order must stay.
 */
public enum ProviderType {
    NONE,
    GOOGLE_DRIVE,
    DROPBOX
}
