/*
 * Keeps one Google Drive API client in a final field set at construction.
 */
package com.telmevio.drive;

import com.google.api.services.drive.Drive;

public final class DriveHolderE {
    public final Drive drive;

    public DriveHolderE(Drive drive) {

        this.drive = drive;
    }
}
