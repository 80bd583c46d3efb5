package com.app.core.cloud;

import com.a.a.snapshot.SnapshotStorage;
import com.a.a.snapshot.SnapshotType;
import com.app.core.provider.ProviderType;

import java.io.IOException;
import java.util.List;

/**
 * A cloud storage that keeps snapshot files (Dropbox, Google Drive). listFiles gives only the files
 * whose names parse as snapshots; getFile is null while the provider is not signed in.
 */
public interface CloudProvider {
    ProviderType getType();

    List listFiles() throws IOException;

    SnapshotStorage getFile(SnapshotType type, String clientId);
}
