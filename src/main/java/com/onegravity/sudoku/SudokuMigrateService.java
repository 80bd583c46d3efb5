/*
 * Moves the on-device puzzle database to schema version 4 on the IntentService worker thread, but
 * only when the stored DB_VERSION is below 4. Like the initialize service, the worker waits until
 * a bound client calls startService on the MigrateBinder, then opens a fresh session and migrates.
 * It reports the outcome to every registered listener, each cast to
 * SudokuInitializeActivity.MigrateActivityListener and posted to its activity UI thread.
 * migrationLock serializes the version read in needsMigration with the version write after a
 * successful migration. hasTerminated derives completion from that stored version.
 */
package com.onegravity.sudoku;

import static com.onegravity.sudoku.setting.SettingKey.DB_VERSION;

import android.app.IntentService;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.app.common.db.DatabaseException;
import com.app.common.db.DatabaseLoader;
import com.app.common.db.DatabaseSession;
import com.app.common.util.ActivityUtils;
import com.app.common.util.Logger;
import com.onegravity.sudoku.setting.Settings;

import java.util.Vector;

public class SudokuMigrateService extends IntentService {

    private static final String TAG = SudokuMigrateService.class.getSimpleName();

    private DatabaseSession session;

    private DatabaseLoader loader;

    private boolean migrated;

    private DatabaseException migrateError;

    /**
     * Volatile so the worker thread's polling loop sees the value set by startService on a binder
     * thread.
     */
    private volatile boolean started;

    /**
     * Guards DB_VERSION so needsMigration never reads it while a successful migration is writing
     * the new value.
     */
    private Object migrationLock = new Object();


    public SudokuMigrateService() {
        super(TAG);
        ActivityUtils.setBusy(this, true);
    }

    private Vector<MigrateServiceListener> listeners = new Vector<>();

    private MigrateBinder binder = new MigrateBinder();

    @Override
    public IBinder onBind(Intent arg0) {
        Logger.debug(TAG, "onBind() called");
        return binder;
    }

    @Override
    public void onDestroy() {
        Logger.debug(TAG, "onDestroy() called");
        try {
            if (session != null) {
                session.close();
            }
        } catch (Exception e) {
            // ignore
        }
        super.onDestroy();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Logger.debug(TAG, "onHandleIntent() called");
        if (needsMigration()) {
            int fromVersion = Settings.getInt(DB_VERSION);
            // The target is fixed at 4, matching the threshold in needsMigration.
            int toVersion = 4;

            migrated = false;

            // wait until startService() has been called on the binder
            while (!started) {
                try {
                    // Polls every 200 ms with no timeout, ignoring interrupts, until startService
                    // sets the flag.
                    Thread.sleep(200L);
                } catch (InterruptedException e) {
                    // ignore
                }
            }

            // let's do the migration
            try {
                if (session != null) {
                    try {
                        session.close();
                    } catch (Exception e) {
                        // ignore
                    }
                }
                loader = new DatabaseLoader();
                session = loader.openSession();
                // Equal versions count as success without calling migrate. For example, a stored
                // version of 2 calls migrate(2, 4), and a true result leads to version 4 being
                // written.
                migrated = fromVersion == toVersion || session.migrate(fromVersion, toVersion);
                migrateError = null;
                synchronized (migrationLock) {
                    if (migrated) {
                        // The version is stored only on success, so after a failure needsMigration
                        // stays true and the migration runs again on the next intent.
                        Settings.putInt(DB_VERSION, toVersion, true);
                    }
                }

            } catch (DatabaseException e) {
                migrated = false;
                migrateError = e;
            }

            // notify migration finished
            synchronized (listeners) {
                for (MigrateServiceListener listener : listeners) {
                    boolean threadSuccess = migrated;
                    DatabaseException threadError = migrateError;
                    // Every registered listener must be a MigrateActivityListener, or this cast
                    // throws.
                    final SudokuInitializeActivity.MigrateActivityListener activityListener = (SudokuInitializeActivity.MigrateActivityListener) listener;
                    activityListener.activity.runOnUiThread(new MigrateFinishedRunnable(activityListener, threadSuccess, threadError));
                }
            }
        }
    }

    public boolean needsMigration() {
        synchronized (migrationLock) {
            return Settings.getInt(DB_VERSION) < 4;
        }
    }

    public interface MigrateServiceListener {

    }

    public class MigrateBinder extends Binder {

        public boolean hasTerminated() {
            Logger.debug(SudokuMigrateService.TAG, "hasTerminated() called");
            // True once the stored version is 4 or higher, whether or not this instance did the
            // migration.
            return !needsMigration();
        }

        public void startService() {
            Logger.debug(SudokuMigrateService.TAG, "startService() called");
            started = true;
        }

        public void addListener(MigrateServiceListener listener) {
            Logger.debug(SudokuMigrateService.TAG, "addListener() called");
            synchronized (listeners) {
                listeners.add(listener);
            }
        }

        public void removeListener(MigrateServiceListener listener) {
            Logger.debug(SudokuMigrateService.TAG, "removeListener() called");
            synchronized (listeners) {
                listeners.remove(listener);
            }
        }

    }

}
