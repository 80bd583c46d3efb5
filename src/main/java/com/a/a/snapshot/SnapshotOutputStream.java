/*
 * Collects everything written into an in-memory buffer and delivers it to the owning
 * SnapshotStorage only when the stream is closed, as a ByteArrayInputStream passed to
 * saveSnapshot. Until close, nothing reaches storage.
 */
package com.a.a.snapshot;

import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class SnapshotOutputStream extends OutputStream {
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    public final SnapshotStorage owner;

    public SnapshotOutputStream(SnapshotStorage snapshotStorage) {
        this.owner = snapshotStorage;
    }

    // Hands the buffered bytes to the storage on close, then releases the buffer.
    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        flush();
        ByteArrayOutputStream byteArrayOutputStream = this.buffer;
        // toByteArray copies the buffer as it stands, so only bytes written before close are
        // saved.
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
        SnapshotStorage snapshotStorage = this.owner;
        try {
            snapshotStorage.saveSnapshot(byteArrayInputStream);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(byteArrayOutputStream, th);
            }
        }
        // No closed flag is kept, so calling close again hands the same buffered bytes to
        // saveSnapshot a second time.
        CloseableKt.closeFinally(byteArrayOutputStream, null);
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public final void flush() throws IOException {
        // Flushing a ByteArrayOutputStream does nothing; this only satisfies OutputStream callers.
        this.buffer.flush();
    }

    @Override
    public final void write(int i) {
        this.buffer.write(i);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr) throws IOException {
        Intrinsics.checkNotNullParameter(bArr, "b");
        this.buffer.write(bArr);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr, int i, int i2) {
        Intrinsics.checkNotNullParameter(bArr, "b");
        this.buffer.write(bArr, i, i2);
    }
}
