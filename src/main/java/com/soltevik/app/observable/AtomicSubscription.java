/*
 * Ties one observer to a PublishSubject; the inherited atomic boolean records disposal, and
 * disposing removes this subscription from its parent.
 */
package com.soltevik.app.observable;

import com.soltevik.app.disposable.Disposable;
import com.soltevik.app.observer.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicSubscription extends AtomicBoolean implements Disposable {

    private static final long serialVersionUID = 3562861878281475070L;

    public final Observer downstream;
    public final PublishSubject parent;

    public AtomicSubscription(Observer downstream, PublishSubject parent) {
        this.downstream = downstream;
        this.parent = parent;
    }

    @Override
    public final void dispose() {
        // compareAndSet lets only the first dispose call run remove, so repeated or concurrent
        // calls do nothing.
        if (compareAndSet(false, true)) {
            parent.remove(this);
        }
    }

}
