/*
 * Produces one value from a scope argument, chosen by index: 0 asks the scope's a method for the
 * Application under the r.a class key and returns that Application's context, and any other index
 * returns a new Logger2. The second argument is only checked for null.
 */
package com.di.modules;

import android.app.Application;
import android.content.Context;

import com.a.a.L7.p;
import kotlin.jvm.internal.Intrinsics;
import com.a.a.M7.r;

public final class DefinitionFactory implements p {
    public final int index;

    public DefinitionFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        int i = this.index;
        com.a.a.R8.a single = (com.a.a.R8.a) obj;
        com.a.a.O8.a it = (com.a.a.O8.a) obj2;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // A null or non-Application result from single.a fails here, before
                // getApplicationContext is reached.
                Context applicationContext = ((Application) single.a(null, r.a(Application.class), null)).getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                return applicationContext;
            default:
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new Logger2();
        }
    }
}
