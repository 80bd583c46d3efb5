/*
 * Startup step that reads the DB_HAS_BEEN_INITIALIZED preference and either dispatches LoadTask at
 * once or starts background work with the database-init fragment. The work is a Single created
 * from a TaskDispatcher and subscribed on the IO scheduler; a second TaskDispatcher holding the
 * activity and fragment runs at subscription, and the outcome is observed on another scheduler and
 * sent to success and error handlers that hold this step and the startup context. Dependencies are
 * resolved lazily through DependencyProvider.
 */
package com.app.tasks;

import android.os.Bundle;

import com.app.tasks.TaskDispatcher;
import com.app.core.errors.UnknownStatusException;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;
import com.app.core.lang.ParameterChecks;
import kotlin.Lazy;
import com.app.core.util.ManagerContext;
import com.di.modules.PreferencesSettings;
import com.di.modules.Settings;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.app.core.keys.ProductKeys;
import com.app.core.recovery.ErrorAction;
import com.app.core.appset.AppSetIdStore;
import com.a.a.startscreen.DependencyProvider;
import com.torvelia.tasks.LoadTask;
import com.torvelia.tasks.StartupAction;
import com.app.ui.LazyFactory;
import com.onegravity.sudoku.startup.StartupContext;
import com.onegravity.sudoku.util.ActivityContext;
import com.onegravity.sudoku.util.BaseActivityKt;

import java.util.Objects;

public final class DbInitStep implements StartupAction {

    /**
     * Each Lazy builds its value through a DependencyProvider with its own index on the first
     * getValue call.
     */
    public final Lazy firstDependency = LazyFactory.create(new DependencyProvider(this, 5));

    public final Lazy settings = LazyFactory.create(new DependencyProvider(this, 6));

    public final Lazy appInfo = LazyFactory.create(new DependencyProvider(this, 7));

    @Override
    public final void run(ActivityContext context, Object activity) {
        StartupContext startupContext = (StartupContext) context;
        BaseActivityKt baseActivityKt = (BaseActivityKt) activity;
        ParameterChecks.checkNotNullParameter(startupContext, "context");
        ParameterChecks.checkNotNullParameter(baseActivityKt, "activity");
        Settings value = (Settings) this.settings.getValue();
        PrefKey key = PrefKey.DB_HAS_BEEN_INITIALIZED;
        ((PreferencesSettings) value).getClass();
        boolean initialized = Prefs.getBoolean(key);
        if (initialized) {
            startupContext.dispatchEvent(LoadTask.instance);
        } else {
            if (initialized) {
                throw new UnknownStatusException();
            }
            Bundle bundle = new Bundle();
            // 15000 becomes the fragment's nrOfSudokus and therefore the progress dialog's
            // maximum.
            bundle.putInt("NR_OF_SUDOKUS", 15000);
            DbInitFragment fragment = new DbInitFragment(bundle);
            TaskDispatcher callable = new TaskDispatcher(0, this, fragment);
            Single source = Single.create(callable).subscribeOn(Schedulers.io());
            TaskDispatcher onSubscribe = new TaskDispatcher(3, baseActivityKt, fragment);
            Scheduler mainScheduler = com.a.a.a7.c.a();
            AppSetIdStore onSuccess = new AppSetIdStore(3, this, startupContext, false);
            ErrorAction onError = new ErrorAction(3, this, startupContext, false);
            // A NullPointerException from subscribing passes through unchanged; fatal errors are
            // rethrown by throwIfFatal, and any other Throwable becomes the cause of a new
            // NullPointerException. The outer block applies the same rule, so an exception already
            // wrapped inside is rethrown as is.
            try {
                try {
                    // Subscribing starts the work; its success and errors reach the two handlers
                    // instead of being thrown here.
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
