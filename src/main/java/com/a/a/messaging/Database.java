/*
 * Closeable database wrapper that exposes its handle and a write-ahead-logging switch.
 */
package com.a.a.messaging;

import com.app.core.sqlite.DatabaseHandle;

import java.io.Closeable;

public interface Database extends Closeable {
    DatabaseHandle getDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
