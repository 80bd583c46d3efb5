package com.onegravity.sudoku;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.a.a.settings.Prefs;
import com.a.a.u1.n;
import com.a.a.startscreen.StartScreenFragment;
import com.a.a.storage.StorageHelper;
import com.app.lib.context.KoinContext;
import com.app.sudoku.util.StatisticsCache;
import com.onegravity.sudoku.util.BaseActivityKt;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests that run the app: Robolectric makes a new Application for each test, and the
 * app starts its container once per Application. Each test class runs in a JVM of its own (pom).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void stopContainer() {
        if (KoinContext.app != null) {
            KoinContext.app.app.close();
        }
        KoinContext.app = null;
    }

    /** The app keeps its settings, database helpers and statistics in statics that outlive an app. */
    public static void resetStatics() {
        Prefs.editor.clear();
        Prefs.editor.commit();
        Prefs.dirty = false;
        closeDatabase();
    }

    /** The database helpers and statistics are kept in statics that outlive an app. */
    public static void closeDatabase() {
        StorageHelper.internalDbHelper = null;
        StorageHelper.sdCardDbHelper = null;
        StatisticsCache.cache = null;
    }

    /** Runs what the main looper holds and gives the app's background threads a moment. */
    public static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }

    /** Idles until the condition holds, for a minute at most; returns whether it holds. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            idle();
        }
        return condition.getAsBoolean();
    }

    /** The start screen once the startup steps have shown it (a minute at most), or null. */
    public static StartScreenFragment startScreen(BaseActivityKt activity) throws InterruptedException {
        waitFor(() -> top(activity) instanceof StartScreenFragment);
        return top(activity) instanceof StartScreenFragment ? (StartScreenFragment) top(activity) : null;
    }

    private static Object top(BaseActivityKt activity) {
        List<n> backstack = activity.router == null ? null : activity.router.getBackstack();
        return backstack == null || backstack.isEmpty() ? null : backstack.get(backstack.size() - 1).controller;
    }
}
