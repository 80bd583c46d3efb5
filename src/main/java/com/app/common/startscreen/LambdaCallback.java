package com.app.common.startscreen;

import com.a.a.folder.SudokuStatePagerAdapter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Rx callback by kind. 17: keeps the subscription's Disposable in the owner CompositeDisposable.
 * 21: a list fragment of the SudokuStatePagerAdapter owner has applied a new filter, so the tab
 * titles, which describe the filters, are set again.
 */
public final class LambdaCallback implements Consumer {
    public final int kind;
    public final Object owner;

    public LambdaCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        if (kind == 17) {
            ((CompositeDisposable) owner).add((Disposable) value);
        } else if (kind == 21) {
            ((SudokuStatePagerAdapter) owner).activity.setupTabTitles();
        }
    }
}
