/*
 * Reads the Crashlytics collection switch from the app's manifest meta-data and applies it to the
 * registered crash-reporting component at startup. The base class's onCreate calls
 * configureCrashlytics. The method stores the flag on the component's data-collection helper and
 * in that helper's preferences, then starts or replaces the helper's background task to match. It
 * then sets crash-reporting consent to granted and logs the flag.
 */
package com.onegravity.sudoku.application;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import kotlin.jvm.internal.Intrinsics;
import com.app.lib.components.ComponentRegistry;
import com.app.lib.crashdata.DataCollectionHelper;
import com.app.lib.crashlytics.CrashlyticsComponent;
import com.di.modules.Logger2;
import com.app.lib.reporting.CrashReporter;
import com.app.lib.tasks.TaskCallback;
import com.app.lib.tasks.TaskRunner;

public final class SudokuApplication extends SudokuApplicationBase {
    @Override
    public final void configureCrashlytics() throws PackageManager.NameNotFoundException {
        // A NameNotFoundException here is declared and passes up to onCreate, which rethrows it
        // unchanged.
        ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), 128);
        Intrinsics.checkNotNullExpressionValue(applicationInfo, "getApplicationInfo(...)");
        // A missing key reads as false, so collection stays off unless the manifest turns it on.
        boolean collectionEnabled = applicationInfo.metaData.getBoolean("firebase_crashlytics_collection_enabled");
        CrashlyticsComponent component = (CrashlyticsComponent) ComponentRegistry.getInstance().get(CrashlyticsComponent.class);
        // With no component registered, startup stops here with this exception. The same check
        // repeats at the second lookup below.
        if (component == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        DataCollectionHelper dataCollectionHelper = (DataCollectionHelper) component.session.helper;
        // Locks are taken in this order: first the helper, then helper.lock.
        synchronized (dataCollectionHelper) {
            dataCollectionHelper.collecting = false;
            dataCollectionHelper.enabledFlag = Boolean.valueOf(collectionEnabled);
            SharedPreferences.Editor edit = ((SharedPreferences) dataCollectionHelper.prefs).edit();
            edit.putBoolean("firebase_crashlytics_collection_enabled", collectionEnabled);
            edit.apply();
            synchronized (dataCollectionHelper.lock) {
                // taskStarted lets the runner start only once. When collection is off, the started
                // runner is replaced by a new, unstarted TaskRunner so a later enable can start it
                // again.
                if (dataCollectionHelper.isCustomEnabled()) {
                    if (!dataCollectionHelper.taskStarted) {
                        ((TaskRunner) dataCollectionHelper.worker).start(null);
                        dataCollectionHelper.taskStarted = true;
                    }
                } else if (dataCollectionHelper.taskStarted) {
                    dataCollectionHelper.worker = new TaskRunner();
                    dataCollectionHelper.taskStarted = false;
                }
            }
        }
        CrashlyticsComponent secondComponent = (CrashlyticsComponent) ComponentRegistry.getInstance().get(CrashlyticsComponent.class);
        if (secondComponent == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        CrashReporter crashReporter = (CrashReporter) secondComponent.session.reporter;
        // Consent is set to TRUE whatever collectionEnabled holds.
        crashReporter.consentState.setConsent(Boolean.TRUE);
        TaskCallback taskCallback = crashReporter.sessionStore.callback;
        ((Logger2) logger$delegate.getValue()).logDebug("Crashlytics enabled: " + collectionEnabled);
    }
}
