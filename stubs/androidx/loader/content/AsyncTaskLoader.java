package androidx.loader.content;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for androidx.loader.content.AsyncTaskLoader (not on Maven Central): loadInBackground runs on a
 * worker thread and its result is delivered on the main thread, unless a newer load or a reset came first.
 */
public abstract class AsyncTaskLoader<D> extends Loader<D> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "AsyncTaskLoader");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Future<?> task;
    private int generation;

    public AsyncTaskLoader(Context context) {
        super(context);
    }

    public abstract D loadInBackground();

    public void onCanceled(D data) {
    }

    @Override
    protected void onForceLoad() {
        cancelLoad();
        final int current = ++generation;
        task = EXECUTOR.submit(() -> {
            D data = loadInBackground();
            handler.post(() -> {
                if (current != generation || isAbandoned() || isReset()) {
                    onCanceled(data);
                } else {
                    task = null;
                    deliverResult(data);
                }
            });
        });
    }

    public boolean cancelLoad() {
        if (task == null) {
            return false;
        }
        task = null;
        generation++;
        return true;
    }
}
