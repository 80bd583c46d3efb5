/*
 * Sets up process-wide state when the app starts, then brings stored settings up to date. onCreate
 * stores the application as the shared context and wraps the default uncaught-exception handler.
 * It starts the single Koin container, resolves the lazy logger, settings and screen helper, and
 * routes RxJava errors to the logger before calling the subclass's configureCrashlytics. It then
 * runs one-time preference migrations, each guarded by its own SETTINGS_MIGRATED flag so it runs
 * once per install. Finally it hands the app to the analyzer and may start a time-sync thread.
 */
package com.onegravity.sudoku.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.TryRoom.SavesRestoringPortable;
import io.reactivex.plugins.RxJavaPlugins;
import com.app.sudoku.analysis.Analyzer;
import kotlin.jvm.internal.Intrinsics;
import com.app.lib.container.ContainerApplication;
import com.app.lib.context.KoinContext;
import com.di.modules.ComponentInjector;
import com.di.modules.DefinitionLambda;
import com.di.modules.Logger2;
import com.di.modules.PreferencesSettings;
import com.di.modules.SafeExceptionHandler;
import com.di.modules.Settings;
import com.a.a.game.DisplayMode;
import com.quavotia.ProcessingException;
import kotlin.Lazy;
import com.app.core.platform2.ActionWrapper;
import com.a.a.settings.FontStyle2;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.soltevik.app.screen.DeviceInfo;
import com.app.lib.screen.ScreenOption;
import com.app.sudoku.util.BackgroundTask;
import com.app.sudoku.util.NtpClient;
import com.app.core.common.TypefaceResolver;
import com.app.ui.LazyFactory;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SudokuApplicationBase extends Application {
    // in order to prevent race conditions we need a lock object
    public static final TypefaceResolver syncLock = new TypefaceResolver();
    /**
     * Null until onCreate assigns it.
     */
    public static Context appContext;
    /**
     * Set in onCreate once the container has started. Until then getScreenTools throws.
     */
    public static DeviceInfo screenTools;
    public final Lazy logger$delegate;
    public final Lazy koinStarter$delegate;
    public final Lazy screenToolsHolder$delegate;

    /**
     * Each delegate wraps a ComponentInjector with its own index. The casts in onCreate show that
     * index 0 yields the logger, 1 the settings and 2 the screen helper. Nothing is built until
     * getValue is first called.
     */
    public SudokuApplicationBase() {
        this.logger$delegate = LazyFactory.create(new ComponentInjector(this, 0));
        this.koinStarter$delegate = LazyFactory.create(new ComponentInjector(this, 1));
        this.screenToolsHolder$delegate = LazyFactory.create(new ComponentInjector(this, 2));
    }

    /**
     * Holds both the class monitor and syncLock. Returns null if called before onCreate.
     */
    public static final synchronized Context getAppContext() {
        Context context;
        synchronized (syncLock) {
            context = appContext;
        }
        return context;
    }

    /**
     * Throws an UninitializedPropertyAccessException when read before onCreate sets screenTools.
     * The throw null after that call is never reached.
     */
    public static final synchronized DeviceInfo getScreenTools() {
        DeviceInfo deviceInfo;
        synchronized (syncLock) {
            deviceInfo = screenTools;
            if (deviceInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screenTools");
                throw null;
            }
        }
        return deviceInfo;
    }

    /**
     * Called once from onCreate, after the container and logger are ready. Any
     * NameNotFoundException it throws is rethrown by onCreate unchanged.
     */
    public abstract void configureCrashlytics() throws PackageManager.NameNotFoundException;

    @Override // android.app.Application
    public final void onCreate() {
        try {
            SavesRestoringPortable.DoSmth(this);
            super.onCreate();
            appContext = this;
            // The previous default handler is read before it is replaced, so SafeExceptionHandler
            // receives it.
            final Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new SafeExceptionHandler(defaultUncaughtExceptionHandler));
            DefinitionLambda definitions = new DefinitionLambda(0, this);
            // Only one container may exist per process: a second start throws ProcessingException.
            // KoinContext.app is published first, then the definitions are applied, then the
            // container starts.
            synchronized (KoinContext.lock) {
                ContainerApplication koinApplication = new ContainerApplication();
                if (KoinContext.app != null) {
                    throw new ProcessingException("A Koin Application has already been started");
                }
                KoinContext.app = koinApplication.container;
                definitions.invoke(koinApplication);
                koinApplication.container.start();
            }
            // Assigned only after the container has started, so getScreenTools would throw if
            // called earlier in this method.
            screenTools = (DeviceInfo) this.screenToolsHolder$delegate.getValue();
            final Logger2 log = (Logger2) this.logger$delegate.getValue();
            // Errors that reach RxJava's global handler go to an ActionWrapper that holds the
            // logger.
            RxJavaPlugins.setErrorHandler(new ActionWrapper(1, log));
            configureCrashlytics();
            ((PreferencesSettings) (Settings) this.koinStarter$delegate.getValue()).getClass();
            // Runs only when the new font key is absent. It copies the legacy enum to the new key
            // without committing, then removes the legacy key and commits using the legacy key's
            // autoCommit setting.
            PrefKey fontStyleKey = PrefKey.FONT_STYLE;
            String fontStyleKeyName = fontStyleKey.key;
            SharedPreferences sharedPreferences = Prefs.preferences;
            if (!sharedPreferences.contains(fontStyleKeyName)) {
                PrefKey legacyFontStyleKey = PrefKey.LEGACY_FONT_STYLE;
                FontStyle2 fontStyle = (FontStyle2) Prefs.getEnum(legacyFontStyleKey);
                Prefs.putEnum(fontStyleKey, fontStyle, false);
                // Locks are taken in this order: Prefs.class, then the shared preferences.
                synchronized (Prefs.class) {
                    synchronized (sharedPreferences) {
                        Prefs.editor.remove(legacyFontStyleKey.key);
                        Prefs.commit(legacyFontStyleKey.autoCommit);
                    }
                }
            }
            // Every write passes false for commit, so everything is saved by the single
            // commit(true). The migration flag is among those writes, so it is committed before
            // resetAll runs.
            PrefKey migratedV0240 = PrefKey.SETTINGS_MIGRATED_V0240;
            if (!Prefs.getBoolean(migratedV0240)) {
                PrefKey colorKey = PrefKey.MIGRATED_COLOR;
                Prefs.putInt(colorKey, 0xFFD2D2D2, false);
                Prefs.putBoolean(PrefKey.MIGRATED_FLAG, true, false);
                Prefs.resetDefault(PrefKey.RESET_FLAG, false, false);
                Prefs.putBoolean(migratedV0240, true, false);
                Prefs.commit(true);
                Prefs.resetAll();
            }
            // Resets all settings only for installs that have the extra-puzzles upgrade flag. The
            // migration flag is committed in both cases.
            PrefKey migratedV0242 = PrefKey.SETTINGS_MIGRATED_V0242;
            if (!Prefs.getBoolean(migratedV0242)) {
                if (Prefs.getBoolean(PrefKey.UPGRADED_2_HAVE_EXTRA_PUZZLES)) {
                    Prefs.resetAll();
                }
                Prefs.putBoolean(migratedV0242, true, true);
            }
            // Copies one screen option into both the primary and secondary slots. ENABLE_OPTION is
            // the inverse of the legacy disable flag: legacy true becomes false. Small-screen mode
            // is filled in only when nothing is stored for it.
            PrefKey migratedV0260 = PrefKey.SETTINGS_MIGRATED_V0260;
            if (!Prefs.getBoolean(migratedV0260)) {
                ScreenOption screenOption = (ScreenOption) Prefs.getEnum(PrefKey.SCREEN_OPTION);
                Prefs.putEnum(PrefKey.PRIMARY_SCREEN_OPTION, screenOption, false);
                Prefs.putEnum(PrefKey.SECONDARY_SCREEN_OPTION, screenOption, false);
                Prefs.putBoolean(PrefKey.ENABLE_OPTION, !Prefs.getBoolean(PrefKey.LEGACY_DISABLE_OPTION), false);
                PrefKey smallScreenKey = PrefKey.SMALL_SCREEN_MODE;
                if (!sharedPreferences.contains(smallScreenKey.key)) {
                    Prefs.putBoolean(smallScreenKey, Prefs.isSmallScreen(), false);
                }
                Prefs.putBoolean(migratedV0260, true, true);
            }
            if (!Prefs.getBoolean(migratedV0260)) {
                ScreenOption repeatedScreenOption = (ScreenOption) Prefs.getEnum(PrefKey.SCREEN_OPTION);
                Prefs.putEnum(PrefKey.PRIMARY_SCREEN_OPTION, repeatedScreenOption, false);
                Prefs.putEnum(PrefKey.SECONDARY_SCREEN_OPTION, repeatedScreenOption, false);
                Prefs.putBoolean(PrefKey.ENABLE_OPTION, !Prefs.getBoolean(PrefKey.LEGACY_DISABLE_OPTION), false);
                PrefKey repeatedSmallScreenKey = PrefKey.SMALL_SCREEN_MODE;
                if (!sharedPreferences.contains(repeatedSmallScreenKey.key)) {
                    Prefs.putBoolean(repeatedSmallScreenKey, Prefs.isSmallScreen(), false);
                }
                Prefs.putBoolean(migratedV0260, true, true);
            }
            // Each new toggle and its ALT copy take the value of their legacy key. The last
            // putBoolean, with commit true, saves the batch.
            PrefKey migratedV0280 = PrefKey.SETTINGS_MIGRATED_V0280;
            if (!Prefs.getBoolean(migratedV0280)) {
                PrefKey firstToggle = PrefKey.FIRST_TOGGLE;
                PrefKey legacyFirstToggle = PrefKey.LEGACY_FIRST_TOGGLE;
                Prefs.putBoolean(firstToggle, Prefs.getBoolean(legacyFirstToggle), false);
                Prefs.putBoolean(PrefKey.FIRST_TOGGLE_ALT, Prefs.getBoolean(legacyFirstToggle), false);
                PrefKey secondToggle = PrefKey.SECOND_TOGGLE;
                PrefKey legacySecondToggle = PrefKey.LEGACY_SECOND_TOGGLE;
                Prefs.putBoolean(secondToggle, Prefs.getBoolean(legacySecondToggle), false);
                Prefs.putBoolean(PrefKey.SECOND_TOGGLE_ALT, Prefs.getBoolean(legacySecondToggle), false);
                Prefs.putBoolean(PrefKey.FIRST_TOGGLE_DERIVED, Prefs.getBoolean(firstToggle), false);
                Prefs.putBoolean(PrefKey.FIRST_TOGGLE_DERIVED_ALT, Prefs.getBoolean(firstToggle), false);
                Prefs.putBoolean(PrefKey.THIRD_TOGGLE, Prefs.getBoolean(PrefKey.LEGACY_THIRD_TOGGLE), false);
                Prefs.putBoolean(PrefKey.FOURTH_TOGGLE, Prefs.getBoolean(PrefKey.LEGACY_FOURTH_TOGGLE), false);
                Prefs.putBoolean(migratedV0280, true, true);
            }
            PrefKey migratedV0610 = PrefKey.SETTINGS_MIGRATED_V0610;
            // Maps the legacy enum's ordinal to a set of mode names. 0 gives DIGITS_DIGIT_MODE and
            // PENCILS_PENCIL_MODE. 1 gives all four names. 2 gives every name except
            // PENCILS_DIGIT_MODE. Any other ordinal stores an empty set.
            if (!Prefs.getBoolean(migratedV0610)) {
                HashSet hashSet = new HashSet();
                int ordinal = ((DisplayMode) Prefs.getEnum(PrefKey.HIGHLIGHT_SELECTED_DIGIT_LEGACY)).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            hashSet.add("DIGITS_DIGIT_MODE");
                            hashSet.add("DIGITS_PENCIL_MODE");
                            hashSet.add("PENCILS_PENCIL_MODE");
                        }
                    } else {
                        hashSet.add("DIGITS_DIGIT_MODE");
                        hashSet.add("DIGITS_PENCIL_MODE");
                        hashSet.add("PENCILS_DIGIT_MODE");
                        hashSet.add("PENCILS_PENCIL_MODE");
                    }
                } else {
                    hashSet.add("DIGITS_DIGIT_MODE");
                    hashSet.add("PENCILS_PENCIL_MODE");
                }
                Prefs.putStringSet(PrefKey.HIGHLIGHT_SELECTED_DIGIT_NEW, hashSet, false);
                Prefs.putBoolean(migratedV0610, true, true);
            }
            Analyzer.application = this;
            AtomicBoolean isSyncing = NtpClient.isSyncing;
            // getAndSet(true) claims the sync slot atomically, so only one caller can start the
            // thread. If a sync has already finished, the slot is released at once. If the thread
            // is started, isSyncing is left set here.
            if (!isSyncing.getAndSet(true)) {
                if (!NtpClient.isSynced.get()) {
                    Thread thread = new Thread(new BackgroundTask(0));
                    thread.start();
                } else {
                    isSyncing.set(false);
                }
            }
            // preload AsyncTask, failures are ignored
            try {
                Class.forName("android.os.AsyncTask");
            } catch (Throwable unused) {
            }
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves onCreate unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions (e.g. from configureCrashlytics()) unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
