/*
 * Snapshot storage backed by one file in Google Drive's appDataFolder space. openInputStream
 * downloads the file's content by fileId. saveSnapshot uploads the stream as a new file named from
 * the snapshot metadata and then keeps the id Drive returns. reset deletes the file that has the
 * current fileId. fileId may start as null, and within this class only saveSnapshot replaces it.
 */
package com.app.core.drive;

import com.di.modules.Logger2;
import kotlin.jvm.internal.Intrinsics;
import com.a.a.snapshot.SnapshotMetadata;
import com.a.a.snapshot.SnapshotStorage;
import kotlin.collections.CollectionsKt;
import com.google.api.client.http.InputStreamContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class DriveFile extends SnapshotStorage {

  public final List parentFolders;
  public String fileId;
  public final Drive drive;

  public DriveFile(Logger2 logger, SnapshotMetadata mdata, Drive drive, String fileId) {
    super(logger, mdata);
    Intrinsics.checkNotNullParameter(logger, "logger");
    Intrinsics.checkNotNullParameter(drive, "drive");
    this.drive = drive;
    this.fileId = fileId;

    // New files go under appDataFolder, the hidden folder that Drive keeps for each app.
    this.parentFolders = CollectionsKt.listOf("appDataFolder");
  }

  @Override
  public final InputStream openInputStream() throws IOException {

    Drive.Files df = this.drive.files();
    String id = this.fileId;
    // getClass() here only forces a NullPointerException if files() returned null.
    df.getClass();
    Drive.Files.Get get = df.get(id);
    InputStream stream = get.executeMediaAsInputStream();
    Intrinsics.checkNotNullExpressionValue(stream, "executeMediaAsInputStream(...)");

    return stream;
  }

  @Override
  public final void saveSnapshot(InputStream input) throws IOException {
    Intrinsics.checkNotNullParameter(input, "input");

    File content = new File().setName(this.metadata.name).setParents(this.parentFolders);
    InputStreamContent mediaContent = new InputStreamContent("application/octet-stream", input);
    Drive.Files df = this.drive.files();
    df.getClass();

    Drive.Files.Create create = df.create(content, mediaContent);


    // Drive is asked to return only the id field of the created file, which is all that is read
    // back.
    create = create.setFields("id");
    File created = create.execute();
    this.fileId = created.getId();
  }

  @Override
  public final void reset() throws IOException {
    Drive.Files df = this.drive.files();
    String id = this.fileId;
    df.getClass();
    Drive.Files.Delete delete = df.delete(id);
    delete.execute();
  }
}
