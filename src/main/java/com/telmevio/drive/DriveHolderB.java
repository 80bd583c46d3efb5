/*
 * Keeps one Google Drive API client in a final field set at construction.
 */
package com.telmevio.drive;

import com.google.api.services.drive.Drive;

public final class DriveHolderB {
    public final Drive drive;

    public DriveHolderB(Drive drive) {

        this.drive = drive;
    }
}
