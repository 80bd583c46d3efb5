package com.app.predicates;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Keeps a subscription in a bag, so it ends when the bag is cleared.
 */
public final class DisposingPredicate implements Consumer {
    public final int kind;
    public final CompositeDisposable bag;

    public DisposingPredicate(int kind, CompositeDisposable bag) {
        this.kind = kind;
        this.bag = bag;
    }

    @Override
    public final void accept(Object disposable) {
        this.bag.add((Disposable) disposable);
    }
}
