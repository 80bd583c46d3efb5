/*
 * Finds, once at class load, the public Throwable method named addSuppressed that takes exactly
 * one Throwable, and publishes it in a static field for reflective use. The initializer walks
 * Throwable's public methods in the order getMethods returns them and stops at the first match.
 */
package com.a.a.platform;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public abstract class ThrowableSuppression {
    public static final Method addSuppressedMethod;

    // Looks up Throwable.addSuppressed(Throwable) reflectively; null when it is not available.
    static {
        Method method;
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methods);
        int length = methods.length;
        int i = 0;
        while (true) {
            // Reset at the top of each pass, so running off the end of the array leaves method
            // null rather than the last method checked.
            method = null;
            Object parameterType = null;
            if (i >= length) {
                break;
            }
            method = methods[i];
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                // Overloads with any other parameter count leave parameterType null, which fails
                // the Throwable comparison below.
                if (parameterTypes.length == 1) {
                    parameterType = parameterTypes[0];
                }
                if (Intrinsics.areEqual(parameterType, Throwable.class)) {
                    break;
                }
            }
            i++;
        }
        addSuppressedMethod = method;
        int i2 = 0;
        while (i2 < methods.length && !Intrinsics.areEqual(methods[i2].getName(), "getSuppressed")) {
            i2++;
        }
    }
}
