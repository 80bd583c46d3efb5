/*
 * Exposes one snapshot file in the Dropbox app space as SnapshotStorage, addressed as "/" plus the
 * metadata name, so a name "a" maps to "/a". reset deletes the file, openInputStream streams a
 * download, and saveSnapshot uploads with overwrite. Dropbox errors are wrapped in IOException.
 * The read and save paths rethrow through sneakyThrow because their signatures declare no checked
 * exceptions.
 */
package com.a.a.storage.dropbox;

import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;
import com.di.modules.Logger2;
import com.a.a.snapshot.SnapshotMetadata;
import com.a.a.snapshot.SnapshotStorage;
import com.dropbox.core.DbxDownloader;
import com.dropbox.core.DbxException;
import com.dropbox.core.DbxUploader;
import com.dropbox.core.v2.files.DbxUserFilesRequests;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.UploadBuilder;
import com.dropbox.core.v2.files.WriteMode;

import java.io.IOException;
import java.io.InputStream;

public final class DropboxFile extends SnapshotStorage {

    public final DbxUserFilesRequests files;

    public DropboxFile(
            Logger2 logger,
            SnapshotMetadata metadata,
            DbxUserFilesRequests files) {
        super(logger, metadata);
        this.files = files;
    }

    @Override
    public void reset() throws IOException {
        try {
            this.files.deleteV2("/" + metadata.name);
        } catch (DbxException e) {
            throw new IOException(e);
        }
    }

    @Override
    public InputStream openInputStream() {
        try {
            try {
                DbxDownloader downloader = this.files.download("/" + metadata.name);
                // Only the downloader's stream is returned; the downloader object is not kept.
                return downloader.getInputStream();
            } catch (DbxException e) {
                throw new IOException(e);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void saveSnapshot(InputStream input) {
        Intrinsics.checkNotNullParameter(input, "input");
        try {
            String path = "/" + metadata.name;
            UploadBuilder builder = this.files.uploadBuilder(path);
            // Mute asks Dropbox not to notify the user of this change. OVERWRITE replaces any file
            // at the path, and autorename false keeps the exact path.
            Boolean fileMuted = true;
            DbxUploader upload = builder
                    .withMute(fileMuted)
                    .withMode(WriteMode.OVERWRITE)
                    .withAutorename(false)
                    .start();
            try {
                // This is a synchronous upload
                FileMetadata result = (FileMetadata) upload.uploadAndFinish(input);
            } catch (Throwable e) {
                // The uploader is closed on both paths; on failure the thrown exception is passed
                // to closeFinally and then rethrown.
                CloseableKt.closeFinally(upload, e);
                throw e;
            }
            // On success the uploader is closed with no pending cause.
            CloseableKt.closeFinally(upload, null);
        } catch (Throwable undeclared) {
            // A DbxException becomes an IOException. Any other throwable, including an IOException
            // from the upload, passes through unchanged.
            throw sneakyThrow(undeclared instanceof DbxException ? new IOException(undeclared) : undeclared);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable leaves here unchecked. The RuntimeException
        // return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
