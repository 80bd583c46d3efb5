package com.soltevik.app.observable;

import com.soltevik.app.buffer.Buffer;
import com.soltevik.app.disposable.Disposable;
import com.soltevik.app.function.EventPredicate;
import com.soltevik.app.observer.Observer;

/**
 * Wraps an observer subscribed to a {@link BehaviorSubject} and keeps its
 * emission state.
 */
public final class Subscriber implements Disposable, EventPredicate {
    /** The actual observer. */
    public final Observer downstream;
    /** The subject this observer is subscribed to. */
    public final BehaviorSubject parent;

    /** Indicates this subscriber was cancelled or not. */
    public volatile boolean cancelled;

    /** Indicates values are delivered directly, without locking. */
    public boolean fastPath;

    /** Indicates the initial value is being delivered and new values must be queued. */
    public boolean emitting;

    /** Values queued while the initial value is being delivered. */
    public Buffer buffer;

    /** Indicates the initial value was already taken or a newer value was emitted. */
    public boolean hasValue;

    /** The index of the value taken at subscription. */
    public long index;

    public Subscriber(Observer downstream, BehaviorSubject parent) {
        this.downstream = downstream;
        this.parent = parent;
    }

    @Override
    public final void dispose() {
        // The flag check stops repeated dispose calls from removing twice; parent.remove returns
        // quietly if this is already gone.
        if (!cancelled) {
            cancelled = true;
            parent.remove(this);
        }
    }

    @Override
    public final boolean test(Object o) {
        if (cancelled) {
            return false;
        }
        downstream.onNext(o);
        return false;
    }

}
