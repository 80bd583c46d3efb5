package com.app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Builds the lazily resolved dependencies of screens and tasks: lazy and create both give a
 * synchronized Kotlin Lazy that runs the initializer once, on first getValue. findView looks up a
 * bound view below the root, as view binding does.
 */
public final class LazyFactory {

    public static com.a.a.z7.d lazy(Function0 initializer) {
        return new com.a.a.z7.i(initializer);
    }

    public static com.a.a.z7.d create(Function0 initializer) {
        return new com.a.a.z7.i(initializer);
    }

    public static View findView(int id, View root) {
        return com.a.a.f6.o.j(id, root);
    }
}
