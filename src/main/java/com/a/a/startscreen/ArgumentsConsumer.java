/*
 * RxJava consumer for the start screen whose kind selects the action. Kind 0, and every kind other
 * than 1, adds each received Disposable to the fragment's disposables. Kind 1 reacts to a
 * CloudOperationEvent by replacing the fragment with a new StartScreenFragment built from the same
 * argument Bundle.
 */
package com.a.a.startscreen;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import com.a.a.cloudoperation.CloudOperationEvent;
import com.app.sudoku.util.BaseFragment;

public final class ArgumentsConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final StartScreenFragment fragment;

    public ArgumentsConsumer(StartScreenFragment startScreenFragment, int i) {
        this.kind = i;
        this.fragment = startScreenFragment;
    }

    @Override
    public final void accept(Object obj) {
        // kind is fixed at construction, so one class serves several subscriptions. If a kind is
        // paired with a stream of the wrong element type, the cast in its branch throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
                Intrinsics.checkNotNullParameter(disposable, "it");
                // Kind 0 and the default branch behave identically: both put the subscription into
                // the fragment's shared disposables collection.
                this.fragment.getDisposables().add(disposable);
                return;
            case 1:
                Intrinsics.checkNotNullParameter((CloudOperationEvent) obj, "it");
                BaseFragment baseFragment = this.fragment;
                // The event is only null-checked and otherwise ignored. The fragment's stored
                // Bundle k_2 is what gets reused, and if it is null the check below throws before
                // any replacement happens.
                Bundle args = baseFragment.k_2;
                Intrinsics.checkNotNullExpressionValue(args, "getArgs(...)");
                // recreates the start screen with the same arguments
                baseFragment.replaceWith(new StartScreenFragment(args));
                return;
            default:
                io.reactivex.disposables.Disposable disposable2 = (io.reactivex.disposables.Disposable) obj;
                Intrinsics.checkNotNullParameter(disposable2, "it");
                this.fragment.getDisposables().add(disposable2);
                return;
        }
    }
}
