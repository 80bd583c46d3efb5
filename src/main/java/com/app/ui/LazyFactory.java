package com.app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.contract.ActivityResultContract;

import com.onegravity.sudoku.setting.SudokuSettingsActivity;

import kotlin.jvm.functions.Function0;

/**
 * Builds the lazily resolved dependencies of screens and tasks: lazy and create both give a
 * synchronized Kotlin Lazy that runs the initializer once, on first getValue. findView looks up a
 * bound view below the root, as view binding does. An instance (kind 0) is the result contract
 * that opens the settings screen; its result is the result code.
 */
public final class LazyFactory extends ActivityResultContract {
    public final int kind;

    public LazyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Intent createIntent(Context context, Object input) {
        return new Intent(context, SudokuSettingsActivity.class);
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return resultCode;
    }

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
