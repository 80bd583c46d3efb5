package androidx.loader.app;

import android.os.Bundle;
import android.os.Looper;
import android.util.SparseArray;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.loader.content.Loader;

import java.util.WeakHashMap;

/**
 * Stand-in for androidx.loader.app.LoaderManager (not on Maven Central): only the members this app calls.
 * One manager per lifecycle owner; its loaders run while the owner is started, results reach the callbacks
 * on the main thread, and the loaders go when the owner is destroyed.
 */
public class LoaderManager {
    public interface LoaderCallbacks<D> {
        Loader<D> onCreateLoader(int id, Bundle args);

        void onLoadFinished(Loader<D> loader, D data);

        void onLoaderReset(Loader<D> loader);
    }

    /**
     * Managers are kept here by owner and are dropped on ON_DESTROY, so loaders never outlast
     * their owner; the library keeps them in the owner's ViewModel, so they survive a
     * configuration change.
     */
    private static final WeakHashMap<LifecycleOwner, LoaderManager> MANAGERS = new WeakHashMap<>();

    private final SparseArray<Info<?>> loaders = new SparseArray<>();
    private boolean started;

    private final class Info<D> implements Loader.OnLoadCompleteListener<D> {
        final Loader<D> loader;
        LoaderCallbacks<D> callbacks;
        boolean hasData;
        D data;

        Info(Loader<D> loader, LoaderCallbacks<D> callbacks) {
            this.loader = loader;
            this.callbacks = callbacks;
        }

        @Override
        public void onLoadComplete(Loader<D> source, D result) {
            data = result;
            hasData = true;
            if (started) {
                callbacks.onLoadFinished(loader, result);
            }
        }

        /**
         * The library's teardown also cancels and abandons the loader first, and calls
         * onLoaderReset only if data was delivered to these callbacks; here any result that
         * arrived counts, even one held back while stopped.
         */
        void destroy() {
            if (hasData) {
                callbacks.onLoaderReset(loader);
            }
            loader.unregisterListener(this);
            loader.reset();
        }
    }

    public static LoaderManager getInstance(LifecycleOwner owner) {
        LoaderManager manager = MANAGERS.get(owner);
        if (manager == null) {
            final LoaderManager created = new LoaderManager();
            created.started = owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> created.onEvent(source, event));
            MANAGERS.put(owner, created);
            manager = created;
        }
        return manager;
    }

    private void onEvent(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            started = true;
            for (int i = 0; i < loaders.size(); i++) {
                Info<?> info = loaders.valueAt(i);
                if (!info.loader.isStarted()) {
                    info.loader.startLoading();
                }
            }
        } else if (event == Lifecycle.Event.ON_STOP) {
            started = false;
            for (int i = 0; i < loaders.size(); i++) {
                loaders.valueAt(i).loader.stopLoading();
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            for (int i = 0; i < loaders.size(); i++) {
                loaders.valueAt(i).destroy();
            }
            loaders.clear();
            MANAGERS.remove(owner);
        }
    }

    private static void checkMainThread(String method) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(method + " must be called on the main thread");
        }
    }

    @SuppressWarnings("unchecked")
    public <D> Loader<D> initLoader(int id, Bundle args, LoaderCallbacks<D> callbacks) {
        checkMainThread("initLoader");
        Info<D> info = (Info<D>) loaders.get(id);
        if (info == null) {
            return create(id, args, callbacks);
        }
        info.callbacks = callbacks;
        if (started && info.hasData) {
            callbacks.onLoadFinished(info.loader, info.data);
        }
        return info.loader;
    }

    public <D> Loader<D> restartLoader(int id, Bundle args, LoaderCallbacks<D> callbacks) {
        checkMainThread("restartLoader");
        destroyLoader(id);
        return create(id, args, callbacks);
    }

    public void destroyLoader(int id) {
        checkMainThread("destroyLoader");
        Info<?> info = loaders.get(id);
        if (info != null) {
            loaders.remove(id);
            info.destroy();
        }
    }

    @SuppressWarnings("unchecked")
    public <D> Loader<D> getLoader(int id) {
        Info<D> info = (Info<D>) loaders.get(id);
        return info != null ? info.loader : null;
    }

    private <D> Loader<D> create(int id, Bundle args, LoaderCallbacks<D> callbacks) {
        Loader<D> loader = callbacks.onCreateLoader(id, args);
        if (loader == null) {
            throw new IllegalArgumentException("Object returned from onCreateLoader must not be null");
        }
        Info<D> info = new Info<>(loader, callbacks);
        loader.registerListener(id, info);
        loaders.put(id, info);
        if (started) {
            loader.startLoading();
        }
        return loader;
    }
}
