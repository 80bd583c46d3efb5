package com.a.a.util;

import android.content.Context;

import com.a.a.M7.LambdaBase;
import com.a.a.importer.UriPuzzleSource;
import com.app.core.storage.GameEntity;
import com.di.modules.AppInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Lazy dependency lookup for a puzzle source: resolves the type for kind from the root scope of
 * the source's Koin container, with no qualifier and no parameters. 9 yields Context, 10
 * GameEntity, any other kind AppInfo.
 */
public final class LazyInitializer extends LambdaBase implements Function0<Object> {
    public final int kind;
    public final UriPuzzleSource source;

    public LazyInitializer(UriPuzzleSource source, int kind) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        com.a.a.R8.a scope = ((com.a.a.Q8.a) this.source.c().l_2).d;
        switch (this.kind) {
            case 9:
                return scope.a(null, Reflection.getOrCreateKotlinClass(Context.class), null);
            case 10:
                return scope.a(null, Reflection.getOrCreateKotlinClass(GameEntity.class), null);
            default:
                return scope.a(null, Reflection.getOrCreateKotlinClass(AppInfo.class), null);
        }
    }
}
