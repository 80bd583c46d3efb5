package com.soltevik.app.observable;

import com.soltevik.app.observer.Observer;
import com.soltevik.app.reactive.Observable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Emits each received value to the {@link Observer}s subscribed at that time.
 * <p>
 * {@code null} values are not allowed; passing one to {@link #accept(Object)}
 * throws a {@link NullPointerException}.
 * <p>
 * The observers are kept in an array that is replaced atomically in a
 * copy-on-write manner when observers are added or removed.
 */
public final class PublishSubject extends Observable {

    public final AtomicReference<AtomicSubscription[]> observers;

    /** Indicates there are no observers. */
    public static final AtomicSubscription[] EMPTY = new AtomicSubscription[0];

    /**
     * Constructs a PublishSubject.
     */
    public PublishSubject() {
        observers = new AtomicReference(EMPTY);
    }

    @Override
    public final void subscribe(Observer newSubscriber) {
        AtomicSubscription rs = new AtomicSubscription(newSubscriber, this);
        // onSubscribe runs before the add, so a dispose made inside it leaves the flag set for the
        // check below.
        newSubscriber.onSubscribe(rs);
        for (; ; ) {
            AtomicSubscription[] current = this.observers.get();
            int len = current.length;

            AtomicSubscription[] updated = new AtomicSubscription[len + 1];
            System.arraycopy(current, 0, updated, 0, len);
            updated[len] = rs;
            if (observers.compareAndSet(current, updated)) {
                break;
            }
        }
        // A dispose before the add removed nothing, so remove again now.
        if (rs.get()) {
            remove(rs);
        }
    }


    @SuppressWarnings("unchecked")
    public final void remove(AtomicSubscription rs) {
        for (; ; ) {
            AtomicSubscription[] current = observers.get();
            // An identity check is enough: a zero-length array is only ever EMPTY, since subscribe
            // always adds one element and remove installs EMPTY.
            if (current == EMPTY) {
                return;
            }

            int len = current.length;
            int j = -1;
            for (int i = 0; i < len; i++) {
                if (current[i] == rs) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }
            AtomicSubscription[] updated;
            if (len == 1) {
                updated = EMPTY;
            } else {
                updated = new AtomicSubscription[len - 1];
                System.arraycopy(current, 0, updated, 0, j);
                System.arraycopy(current, j + 1, updated, j, len - j - 1);
            }
            // Retry from a fresh snapshot if another thread replaced the array.
            if (observers.compareAndSet(current, updated)) {
                return;
            }
        }
    }

    @Override
    public final void accept(Object value) {

        if (value == null) {
            throw new NullPointerException("value == null");
        }
        // Iterates one snapshot: observers added during the loop miss this value, and those
        // disposed mid-loop are skipped.
        for (AtomicSubscription rs : observers.get()) {
            if (!rs.get()) {
                rs.downstream.onNext(value);
            }
        }
    }


}
