// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.eventstore;

import android.database.sqlite.SQLiteDatabase;

import com.app.drops.PayloadState;
import com.app.transport.QuerySpec;

import java.util.List;

public class EventQueue {
    public SQLiteDatabase database;
    public Config config;

    public static String toSqlIdList(Iterable ids) {
        return null;
    }

    public void markFailed(long id, PayloadState state, String key) {
    }

    public List<StoredEvent> queryEvents(SQLiteDatabase db, QuerySpec query, int limit) {
        return null;
    }

    public static class Config {
        public int limit;
    }
}
