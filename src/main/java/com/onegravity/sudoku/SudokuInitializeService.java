/*
 * Runs the one-time filling of the puzzle database on the IntentService worker thread and reports
 * progress and the result to screens bound to it. A bound client must first call addListener and
 * then startService on the InitBinder, because onHandleIntent polls the volatile initialized flag
 * until startService sets it. The listeners vector is shared between binder calls and the worker
 * thread and is always accessed under its own lock. Each progress and completion update is cast to
 * SudokuInitializeActivity.InitializeActivityListener and posted to that listener's activity UI
 * thread. Only listeners registered when the work ends get the completion callback.
 */
package com.onegravity.sudoku;

import static com.onegravity.sudoku.setting.SettingKey.DB_HAS_BEEN_INITIALIZED;

import android.app.IntentService;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.app.common.db.DatabaseException;
import com.app.common.db.DatabaseLoader;
import com.app.common.db.DatabaseSession;
import com.app.common.db.InitProgressListener;
import com.app.common.util.ActivityUtils;
import com.app.common.util.Logger;
import com.onegravity.sudoku.setting.Settings;

import java.util.Vector;

public class SudokuInitializeService extends IntentService implements InitProgressListener {

    /**
     * Intent extra key made from the package name plus a suffix. onHandleIntent reads it as an int
     * with a default of 0, and 0 means no initialization runs.
     */
    public static final String EXTRA_NR_OF_SUDOKUS = SudokuInitializeService.class.getPackage().getName() + "_nr_of_sudokus";

    private static final String TAG = SudokuInitializeService.class.getSimpleName();

    private DatabaseSession session;

    private DatabaseLoader loader;

    private boolean initSuccess;

    private DatabaseException initError;

    /**
     * Volatile because startService writes it on a binder thread while the worker thread polls it
     * in onHandleIntent.
     */
    private volatile boolean initialized;

    public SudokuInitializeService() {
        super(TAG);
        ActivityUtils.setBusy(this, true);
    }

    static String getTag() {
        return TAG;
    }

    /**
     * Registered UI listeners. They are added and removed from binder calls and iterated on the
     * worker thread, so every access synchronizes on the vector itself.
     */
    private Vector<InitializeServiceListener> listeners = new Vector<>();

    private InitBinder binder = new InitBinder();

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
        int nrOfSudokus = intent.getIntExtra(EXTRA_NR_OF_SUDOKUS, 0);
        // Work runs only when the persisted flag is unset and a positive count was passed. For
        // example, an intent with no extra gives 0 and returns at once without notifying any
        // listener.
        if (!Settings.getBoolean(DB_HAS_BEEN_INITIALIZED) && nrOfSudokus > 0) {
            initSuccess = false;

            // wait until startService() has been called on the binder
            while (!initialized) {
                try {
                    // Polls every 200 ms and swallows interrupts. There is no timeout, so the loop
                    // ends only once startService sets the flag.
                    Thread.sleep(200L);
                } catch (InterruptedException e) {
                    // ignore
                }
            }

            // let's do the initialization
            try {
                // A session left by an earlier intent is closed before a new loader and session
                // replace it; close failures are ignored.
                if (session != null) {
                    try {
                        session.close();
                    } catch (Exception e) {
                        // ignore
                    }
                }
                loader = new DatabaseLoader();
                session = loader.openSession();
                // Passes this service as the progress listener, so onProgress is called on this
                // worker thread while initialize runs.
                initSuccess = session.initialize(this, nrOfSudokus);
                initError = null;
            } catch (DatabaseException e) {
                initSuccess = false;
                initError = e;
            }

            // notify initialization finished
            synchronized (listeners) {
                for (InitializeServiceListener listener : listeners) {
                    // Copies the result into locals so each posted runnable captures the outcome
                    // as it stood when it was queued.
                    boolean threadSuccess = initSuccess;
                    DatabaseException threadError = initError;
                    // Every registered listener must really be an InitializeActivityListener, or
                    // this cast throws.
                    final SudokuInitializeActivity.InitializeActivityListener activityListener = (SudokuInitializeActivity.InitializeActivityListener) listener;
                    activityListener.activity.runOnUiThread(new InitFinishedRunnable(activityListener, threadSuccess, threadError));
                }
            }
        }
    }

    /**
     * Completion is judged by the persisted settings flag, not by initSuccess, so it holds across
     * service instances.
     */
    private boolean isInitialized() {
        return Settings.getBoolean(DB_HAS_BEEN_INITIALIZED);
    }

    /**
     * Posts the progress update on the UI thread.
     */
    @Override
    public void onProgress(final int progress) {
        // Runs on the worker thread during session.initialize. Each listener's activity gets its
        // own runnable carrying the same progress value.
        Logger.debug(TAG, "onProgress() called: " + progress);

        // notify progress update
        synchronized (listeners) {
            for (InitializeServiceListener listener : listeners) {
                final SudokuInitializeActivity.InitializeActivityListener activityListener = (SudokuInitializeActivity.InitializeActivityListener) listener;
                // create a Runnable that will be dispatched to the UI thread to report the progress
                activityListener.activity.runOnUiThread(new ProgressRunnable(activityListener, progress));
            }
        }
    }

    /**
     * Marker interface with no methods; the service casts listeners to the concrete activity
     * listener type.
     */
    public interface InitializeServiceListener {

    }

    /**
     * Binder implementation providing service methods to callers.
     */
    public class InitBinder extends Binder {

        /**
         * Returns true only once DB_HAS_BEEN_INITIALIZED is set, regardless of whether this
         * service instance did the work.
         */
        public boolean hasTerminated() {
            Logger.debug(SudokuInitializeService.getTag(), "hasTerminated() called");
            return isInitialized();
        }

        public void startService() {
            Logger.debug(SudokuInitializeService.getTag(), "startService() called");
            // Releases the polling loop in onHandleIntent; calling it before addListener risks
            // missing the completion callback.
            initialized = true;
        }

        public void addListener(InitializeServiceListener listener) {
            Logger.debug(SudokuInitializeService.getTag(), "addListener() called");
            synchronized (listeners) {
                listeners.add(listener);
            }
        }

        public void removeListener(InitializeServiceListener listener) {
            Logger.debug(SudokuInitializeService.getTag(), "removeListener() called");
            synchronized (listeners) {
                listeners.remove(listener);
            }
        }

    }

}
