/*
 * Startup step that compares the stored DB_VERSION preference with the app info's batchSize to
 * decide whether the database needs migrating. An up-to-date database dispatches CheckTask at
 * once; an older one creates DbMigrateFragment, handed to a TaskHandler that runs at subscription,
 * while a Single created from StartScreenCallback does the work in the background. Dependencies
 * are resolved lazily through DependencyProvider indices.
 */
package com.app.tasks;

import com.app.core.platform2.ActionWrapper;
import com.app.tasks.TaskDispatcher;
import com.app.core.errors.UnknownStatusException;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;
import com.app.core.lang.ParameterChecks;
import kotlin.Lazy;
import com.app.core.util.ManagerContext;
import com.di.modules.AppInfo;
import com.di.modules.PreferencesSettings;
import com.di.modules.Settings;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.app.core.keys.ProductKeys;
import com.a.a.startscreen.DependencyProvider;
import com.app.core.startscreen.StartScreenCallback;
import com.torvelia.tasks.CheckTask;
import com.torvelia.tasks.StartupAction;
import com.a.a.o2.TaskHandler;
import com.app.ui.LazyFactory;
import com.onegravity.sudoku.startup.StartupContext;
import com.onegravity.sudoku.util.ActivityContext;
import com.onegravity.sudoku.util.BaseActivityKt;

import java.util.Objects;

public final class DbMigrateStep implements StartupAction {

    /**
     * Indices 8 to 11 pick what each DependencyProvider supplies; each Lazy resolves it once, on
     * the first getValue call.
     */
    public final Lazy firstDependency = LazyFactory.create(new DependencyProvider(this, 8));

    public final Lazy settings = LazyFactory.create(new DependencyProvider(this, 9));

    public final Lazy appInfo = LazyFactory.create(new DependencyProvider(this, 10));

    public final Lazy secondDependency = LazyFactory.create(new DependencyProvider(this, 11));

    @Override
    public final void run(ActivityContext context, Object activity) {
        StartupContext startupContext = (StartupContext) context;
        BaseActivityKt baseActivityKt = (BaseActivityKt) activity;
        ParameterChecks.checkNotNullParameter(startupContext, "context");
        ParameterChecks.checkNotNullParameter(baseActivityKt, "activity");

        Settings value = (Settings) this.settings.getValue();
        PrefKey key = PrefKey.DB_VERSION;
        ((PreferencesSettings) value).getClass();
        int state;
        // A stored version below batchSize means migration is needed: stored 3 with batchSize 5
        // gives state 1, while 5 with 5 gives state 0.
        if (Prefs.getInt(key) < ((AppInfo) this.appInfo.getValue()).batchSize) {
            state = 1;
        } else {
            state = 0;
        }

        // State 0 hands control straight to CheckTask, and no fragment or background work is
        // created.
        if (state == 0) {
            startupContext.dispatchEvent(CheckTask.instance);
        } else {
            if (state != 1) {
                throw new UnknownStatusException();
            }
            DbMigrateFragment fragment = new DbMigrateFragment();
            StartScreenCallback callable = new StartScreenCallback(1, this);
            // Migration runs on the IO scheduler. The outcome is delivered on the main thread:
            // success goes to an ActionWrapper on startupContext, errors to a TaskDispatcher.
            Single source = Single.create(callable).subscribeOn(Schedulers.io());
            // Runs at subscription with the activity and the new fragment.
            TaskHandler onSubscribe = new TaskHandler(3, baseActivityKt, fragment, false);
            Scheduler mainScheduler = com.a.a.a7.c.a();
            ActionWrapper onSuccess = new ActionWrapper(9, startupContext);
            TaskDispatcher onError = new TaskDispatcher(4, this, startupContext);
            // Same handling as in DbInitStep: a NullPointerException passes through, fatal errors
            // are rethrown by throwIfFatal, and any other Throwable becomes the cause of a new
            // NullPointerException, at both nesting levels.
            try {
                try {
                    source.doOnSubscribe(onSubscribe).observeOn(mainScheduler).subscribe(onSuccess, onError);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    NullPointerException npe = new NullPointerException("subscribeActual failed");
                    npe.initCause(e);
                    throw npe;
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        }
    }

    @Override
    public final ManagerContext getTask() {

        return ProductKeys.managerContext();
    }
}
