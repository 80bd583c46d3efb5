/*
 * Supplies the objects a SnapshotStorage builds for itself, chosen by the mode fixed at
 * construction. Mode 0 gives a fresh SnapshotOutputStream bound to the owner. Mode 1 gives an
 * ObjectWriter over the value of the owner's writer. Any other mode gives a
 * LoggingObjectInputStream over the owner's logger and a newly opened input stream. Each call to b
 * builds a new object.
 */
package com.a.a.snapshot;

import com.a.a.L7.a;
import kotlin.jvm.internal.Intrinsics;
import com.app.io.LoggingObjectInputStream;
import com.app.core.serialization.ObjectWriter;

public final class SnapshotFactory implements a {
    public final int mode;
    public final SnapshotStorage owner;

    public SnapshotFactory(SnapshotStorage snapshotStorage, int i) {
        this.mode = i;
        this.owner = snapshotStorage;
    }

    @Override
    public final Object b() {
        try {
            switch (this.mode) {
                case 0:
                    SnapshotStorage snapshotStorage0 = this.owner;
                    Intrinsics.checkNotNullParameter(snapshotStorage0, "this$0");
                    return new SnapshotOutputStream(snapshotStorage0);
                case 1:
                    SnapshotStorage snapshotStorage = this.owner;
                    Intrinsics.checkNotNullParameter(snapshotStorage, "this$0");
                    // Mode 1 depends on mode 0: it reads the owner's writer, which SnapshotStorage
                    // builds around a mode 0 factory.
                    SnapshotOutputStream snapshotOutputStream = (SnapshotOutputStream) snapshotStorage.writer.getValue();
                    Intrinsics.checkNotNullParameter(snapshotOutputStream, "output");
                    return new ObjectWriter(snapshotOutputStream);
                default:
                    SnapshotStorage snapshotStorage2 = this.owner;
                    Intrinsics.checkNotNullParameter(snapshotStorage2, "this$0");
                    return new LoggingObjectInputStream(snapshotStorage2.logger, snapshotStorage2.openInputStream());
            }
        } catch (Throwable th) {
            // Anything thrown, including the checked IOException that openInputStream declares,
            // leaves unwrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions from the initializers without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
