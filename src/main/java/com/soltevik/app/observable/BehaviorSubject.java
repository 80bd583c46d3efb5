package com.soltevik.app.observable;

import com.soltevik.app.buffer.Buffer;
import com.soltevik.app.observer.Observer;
import com.soltevik.app.reactive.Observable;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Emits the most recent value it has received and all later values to each
 * subscribed {@link Observer}.
 * <p>
 * {@code null} values are not allowed; passing one to {@link #accept(Object)}
 * throws a {@link NullPointerException}.
 */
public final class BehaviorSubject extends Observable {

    /**
     * Indicates there are no subscribers.
     */
    public static final Subscriber[] EMPTY = new Subscriber[0];
    /** An empty value array. */
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /** The read lock to obtain the most recent snapshot. */
    public final Lock readLock;

    /** The write lock to force exclusive access when updating the value. */
    public final Lock writeLock;

    /** The array of currently subscribed subscribers. */
    public final AtomicReference<Subscriber[]> subscribers;

    /** The last emitted value. */
    public final AtomicReference value;

    /** The current value's index. */
    public long index;

    /**
     * Constructs an empty BehaviorSubject.
     */
    public BehaviorSubject() {
        ReadWriteLock lock = new ReentrantReadWriteLock();
        this.readLock = lock.readLock();
        this.writeLock = lock.writeLock();
        this.subscribers = new AtomicReference(EMPTY);
        this.value = new AtomicReference();
    }

    @Override
    public final void subscribe(final Observer newSubscriber) {
        // onSubscribe runs before the subscriber is added, so a dispose made inside it is caught
        // by the cancelled check after adding.
        Subscriber bs = new Subscriber(newSubscriber, this);
        newSubscriber.onSubscribe(bs);

        // Copy-on-write add: retry with a fresh copy whenever another thread replaced the array
        // first.
        for (;;) {
            Subscriber[] current = subscribers.get();

            int len = current.length;
            Subscriber[] updated = new Subscriber[len + 1];
            System.arraycopy(current, 0, updated, 0, len);
            updated[len] = bs;
            if (subscribers.compareAndSet(current, updated)) {
                break;
            }
        }

        // A dispose before the add found nothing to remove, so remove it again now.
        if (bs.cancelled) {
            this.remove(bs);
        } else if (!bs.cancelled) {
            Object initial;
            synchronized (bs) {
                if (bs.cancelled) {
                    return;
                }
                // hasValue already set means accept delivered a newer value directly, so the older
                // initial value is skipped.
                if (bs.hasValue) {
                    return;
                }
                BehaviorSubject state = bs.parent;
                Lock lock = state.readLock;
                // The read lock pairs with the write lock in accept, so index and value are read
                // as a matching pair.
                lock.lock();
                bs.index = state.index;
                initial = state.value.get();
                lock.unlock();
                // With no value yet, emitting stays false and accept delivers to this subscriber
                // directly.
                bs.emitting = initial != null;
                bs.hasValue = true;
            }
            if (initial != null) {
                bs.test(initial);
                // deliver the values queued while the initial value was emitted
                while (!bs.cancelled) {
                    Buffer queue;
                    // emitting is cleared only under this lock and only when no buffer is pending,
                    // so accept either adds to a buffer still to be drained or sees emitting
                    // false.
                    synchronized (bs) {
                        queue = bs.buffer;
                        if (queue == null) {
                            bs.emitting = false;
                            return;
                        }
                        bs.buffer = null;
                    }
                    // each chunk holds four values and links the next chunk in its last slot
                    for (Object[] chunk = queue.head; chunk != null; chunk = (Object[]) chunk[4]) {
                        for (int i = 0; i < 4; i++) {
                            Object item = chunk[i];
                            if (item == null) {
                                break;
                            }
                            bs.test(item);
                        }
                    }
                }
            }
        }
    }

    /**
     * Atomically removes the Subscriber from the subscribers array.
     * @param rs the Subscriber to remove
     */
    @SuppressWarnings("unchecked")
    public final void remove(Subscriber rs) {
        for (;;) {
            Subscriber[] current = subscribers.get();
            int len = current.length;
            if (len == 0) {
                return;
            }

            int j = -1;
            for (int i = 0; i < len; i++) {
                if (current[i] == rs) {
                    j = i;
                    break;
                }
            }

            // Not present, for example already removed by an earlier dispose.
            if (j < 0) {
                return;
            }
            Subscriber[] updated;
            if (len == 1) {
                updated = EMPTY;
            } else {
                updated = new Subscriber[len - 1];
                System.arraycopy(current, 0, updated, 0, j);
                System.arraycopy(current, j + 1, updated, j, len - j - 1);
            }
            if (subscribers.compareAndSet(current, updated)) {
                return;
            }
        }
    }

    /**
     * Updates the state to the given new value and emits it to the subscribers.
     * @param value the new value, not null
     * @throws NullPointerException if {@code value} is null
     */
    @Override
    public final void accept(Object value) {
        // subscribers still delivering their initial value get the new value queued

        if (value == null) {
            throw new NullPointerException("value == null");
        }

        Lock lk = this.writeLock;
        lk.lock();
        // index changes together with value under the write lock, so subscribe can record which
        // value it took as initial.
        index++;
        this.value.lazySet(value);
        lk.unlock();

        for (Subscriber subscriber : this.subscribers.get()) {
            long stateIndex = index;
            if (!subscriber.cancelled) {
                if (!subscriber.fastPath) {
                    synchronized (subscriber) {
                        if (subscriber.cancelled) {
                            continue;
                        }
                        // Equal index means this value was taken as the initial value at
                        // subscription; skipping it avoids a duplicate.
                        if (subscriber.index == stateIndex) {
                            continue;
                        }
                        if (subscriber.emitting) {
                            Buffer queue = subscriber.buffer;
                            if (queue == null) {
                                queue = new Buffer(1);
                                subscriber.buffer = queue;
                            }
                            int offset = queue.offset;
                            // A chunk holds four values and slot 4 links the next chunk. The fifth
                            // queued value starts a new chunk at offset 0, leaving offset 1.
                            if (offset == 4) {
                                Object[] chunk = new Object[5];
                                queue.tail[4] = chunk;
                                queue.tail = chunk;
                                offset = 0;
                            }
                            queue.tail[offset] = value;
                            offset++;
                            queue.offset = offset;
                            continue;
                        }
                        // Marks a value as delivered, so a subscribe still pending skips its older
                        // initial value.
                        subscriber.hasValue = true;
                    }
                    // From now on this subscriber gets values without taking its lock.
                    subscriber.fastPath = true;
                }
                subscriber.test(value);
            }
        }
    }


}
