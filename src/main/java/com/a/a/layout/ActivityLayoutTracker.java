/*
 * Keeps callback entries for each activity and passes window-layout registration on to a backend.
 * The first entry for an activity registers that activity with the backend, either right away
 * through its window token or once its decor view is attached. Later entries for the same activity
 * are sent the last layout info already known. unregisterCallback drops every entry for a callback
 * and releases each activity that no remaining entry refers to. When there is no backend,
 * registration delivers a layout info built from com.a.a.A7.t.k at once and stores nothing.
 */
package com.a.a.layout;

import android.app.Activity;
import android.os.IBinder;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;
import com.a.a.session.WindowAttachListener;
import com.app.tasks.ActionRunnable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A {@link LayoutTracker} that keeps per-activity callback registrations and forwards
 * them to a layout backend.
 */
public final class ActivityLayoutTracker implements LayoutTracker {
    public final LayoutBackend layoutComponent;

    /**
     * Holds CallbackEntry objects, and several entries may share one activity. Its iterators walk
     * a snapshot, so scanning the list while it changes does not throw.
     */
    public final CopyOnWriteArrayList callbacks;

    public ActivityLayoutTracker(androidx.window.layout.a extension) {
        this.layoutComponent = extension;
        this.callbacks = new CopyOnWriteArrayList();
        // With a null backend no listener is installed, and both methods skip all their
        // bookkeeping.
        if (extension != null) {
            extension.h(new TrackerListener(this));
        }
    }

    @Override
    public final void registerCallback(Activity activity, com.a.a.G0.c executor, com.a.a.s0.s consumer) {
        LayoutBackend backend;
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The lock is static, so every instance serializes registration and unregistration on the
        // same lock.
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {

            backend = this.layoutComponent;

            if (backend == null) {
                consumer.accept(new LayoutInfo(com.a.a.A7.t.k));

            } else {

                List<CallbackEntry> mList = this.callbacks;
                boolean alreadyRegistered = false;
                // An empty list skips the scan. Otherwise the scan only checks whether some
                // earlier entry already belongs to this activity.
                if (!(mList instanceof Collection) || !mList.isEmpty()) {
                    Iterator<CallbackEntry> it = mList.iterator();
                    while (it.hasNext()) {
                        if (Intrinsics.areEqual(it.next().activity, activity)) {
                            alreadyRegistered = true;
                            break;
                        }
                    }
                }
                CallbackEntry newEntry = new CallbackEntry(activity, executor, consumer);
                // The new entry goes on the end of the list. An earlier entry for the activity is
                // known to exist, so the search below stops at that older entry before it reaches
                // this one.
                this.callbacks.add(newEntry);
                if (alreadyRegistered) {
                    // Replay the layout info already known for this activity to the new entry.
                    Iterator<CallbackEntry> it2 = mList.iterator();
                    CallbackEntry found;
                    while (true) {
                        if (!it2.hasNext()) {
                            found = null;
                            break;
                        }
                        found = it2.next();
                        if (activity.equals(found.activity)) {
                            break;
                        }
                    }
                    CallbackEntry repeat = found;
                    // If the earlier entry has not yet received any layout info, nothing is
                    // replayed. Otherwise the info is copied and delivered on the new entry's
                    // executor.
                    LayoutInfo info = repeat != null ? repeat.lastInfo : null;
                    if (info != null) {
                        newEntry.lastInfo = info;
                        newEntry.executor.execute(new ActionRunnable(13, newEntry, info));
                    }
                } else {

                    IBinder windowToken;
                    Object token;
                    // The token comes from the window's layout params and stays null while the
                    // window or its attributes are missing.
                    Window window = activity.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams windowLP = window.getAttributes();
                        if (windowLP != null) {
                            windowToken = windowLP.token;
                        } else {
                            windowToken = null;
                        }
                        token = windowToken;
                    } else {
                        token = null;
                    }
                    if (token != null) {
                        androidx.window.layout.a extension = (androidx.window.layout.a) backend;
                        extension.g((IBinder) token, activity);
                    } else {
                        // Without a window token yet, register once the decor view is attached.
                        WindowAttachListener attachListener = new WindowAttachListener((androidx.window.layout.a) backend, activity);
                        activity.getWindow().getDecorView().addOnAttachStateChangeListener(attachListener);
                    }
                }
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public final void unregisterCallback(com.a.a.V.a callback) {
        LayoutBackend backend;
        Intrinsics.checkNotNullParameter(callback, "callback");
        lock.lock();
        try {
            backend = this.layoutComponent;
            if (backend != null) {

                // Matching is by identity, and all matches are gathered first so they can be
                // removed in one call.
                ArrayList arrayList = new ArrayList();
                Iterator it = callbacks.iterator();
                while (it.hasNext()) {
                    CallbackEntry next = (CallbackEntry) it.next();
                    if (next.callback == callback) {
                        arrayList.add(next);
                    }
                }
                callbacks.removeAll(arrayList);

                // An activity is released only when no remaining entry still refers to it.
                for (CallbackEntry removed : (List<CallbackEntry>) arrayList) {
                    Activity activity = removed.activity;
                    // For example, with entries (A, cb1) and (A, cb2), unregistering cb1 leaves A
                    // referenced by cb2, so A is not released.
                    if (!callbacks.isEmpty()) {
                        for (Object other : callbacks) {
                            if (Intrinsics.areEqual(((CallbackEntry) other).activity, activity)) {
                                activity = null;
                                break;
                            }
                        }
                    }
                    if (activity != null) {
                        androidx.window.layout.a extension = (androidx.window.layout.a) backend;
                        extension.f(activity);
                    }
                }
            }
        } finally {
            lock.unlock();
        }
    }
    /**
     * Shared by all instances, so one tracker's registration blocks another's.
     */
    public static final ReentrantLock lock = new ReentrantLock();
    /**
     * Being volatile, a tracker stored here by one thread is seen by other threads.
     */
    public static volatile ActivityLayoutTracker instance = null;


}
