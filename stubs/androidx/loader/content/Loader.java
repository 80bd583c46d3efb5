package androidx.loader.content;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for androidx.loader.content.Loader (not on Maven Central): only the members this app calls.
 * Loads data for a LoaderManager and hands each result to its listener.
 */
public class Loader<D> {
    public interface OnLoadCompleteListener<D> {
        void onLoadComplete(Loader<D> loader, D data);
    }

    /** Reloads when the observed content changes. */
    public final class ForceLoadContentObserver extends ContentObserver {
        public ForceLoadContentObserver() {
            super(new Handler(Looper.getMainLooper()));
        }

        @Override
        public boolean deliverSelfNotifications() {
            return true;
        }

        @Override
        public void onChange(boolean selfChange) {
            onContentChanged();
        }
    }

    private final Context context;
    private int id;
    private OnLoadCompleteListener<D> listener;
    private boolean started;
    private boolean abandoned;
    private boolean reset = true;
    private boolean contentChanged;

    public Loader(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public int getId() {
        return id;
    }

    /**
     * This replaces any listener already set, whereas the library throws IllegalStateException
     * when a listener is already registered.
     */
    public void registerListener(int id, OnLoadCompleteListener<D> listener) {
        this.id = id;
        this.listener = listener;
    }

    /**
     * A missing or different listener is ignored here, whereas the library throws in that case.
     */
    public void unregisterListener(OnLoadCompleteListener<D> listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void deliverResult(D data) {
        if (listener != null) {
            listener.onLoadComplete(this, data);
        }
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isAbandoned() {
        return abandoned;
    }

    public boolean isReset() {
        return reset;
    }

    public final void startLoading() {
        started = true;
        reset = false;
        abandoned = false;
        onStartLoading();
    }

    protected void onStartLoading() {
    }

    public void forceLoad() {
        onForceLoad();
    }

    protected void onForceLoad() {
    }

    public void stopLoading() {
        started = false;
        onStopLoading();
    }

    protected void onStopLoading() {
    }

    public void abandon() {
        abandoned = true;
    }

    public void reset() {
        onReset();
        reset = true;
        started = false;
        abandoned = false;
        contentChanged = false;
    }

    protected void onReset() {
    }

    public boolean takeContentChanged() {
        boolean changed = contentChanged;
        contentChanged = false;
        return changed;
    }

    public void onContentChanged() {
        if (started) {
            forceLoad();
        } else {
            contentChanged = true;
        }
    }
}
