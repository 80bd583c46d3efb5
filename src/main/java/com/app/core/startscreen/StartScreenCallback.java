package com.app.core.startscreen;

import android.database.sqlite.SQLiteDatabase;

import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.a.a.storage.StorageHelper;
import com.app.core.storage.SudokuDatabase;
import com.app.tasks.DbMigrateStep;
import com.di.modules.AppInfo;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Source of the database migration that DbMigrateStep starts (kind 1). The stored DB_VERSION is
 * brought up to the version the code expects and stored only after the migration succeeded, so a
 * failed one (an exception, which ends in MigrateTask) is tried again on the next start.
 */
public final class StartScreenCallback implements SingleOnSubscribe<Object> {
    public final int kind;
    public final Object step;

    public StartScreenCallback(int kind, Object step) {
        this.kind = kind;
        this.step = step;
    }

    @Override
    public void subscribe(SingleEmitter<Object> emitter) throws Exception {
        DbMigrateStep step = (DbMigrateStep) this.step;
        int oldVersion = Prefs.getInt(PrefKey.DB_VERSION);
        int newVersion = ((AppInfo) step.appInfo.getValue()).batchSize;
        if (oldVersion != newVersion) {
            SQLiteDatabase db = ((SudokuDatabase) step.secondDependency.getValue()).dbHelper.getWritableDatabase2();
            StorageHelper.migrateDatabase(db, oldVersion, newVersion);
            Prefs.putInt(PrefKey.DB_VERSION, newVersion, true);
        }
        emitter.onSuccess(Boolean.TRUE);
    }
}
