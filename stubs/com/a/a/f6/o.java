package com.a.a.f6;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Stand-in for shrunk library helpers under the name f6.o (also app.ui.o): j = ViewBindings.findChildViewById
 * (viewbinding, not on Maven Central), r = LazyKt.lazy, i = Conductor's ensureMainThread, l = the Java class
 * of a KClass.
 */
public class o {
    public static View j(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int index = 0; index < group.getChildCount(); index++) {
            View view = group.getChildAt(index).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static <T> com.a.a.z7.d<T> r(Function0<? extends T> initializer) {
        return new com.a.a.z7.i<>(initializer);
    }

    public static void i() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Methods that affect the view hierarchy can can only be called from the main thread.");
        }
    }

    public static Class<?> l(Object type) {
        return type instanceof KClass ? JvmClassMappingKt.getJavaClass((KClass<?>) type) : type.getClass();
    }
}
