/*
 * Arity checks for function objects: b works out an object's arity and compares it, and a throws
 * ClassCastException on a mismatch.
 */
package com.a.a.M7;

public abstract class t {

    public static void a(int arity, Object object) {
        // A null object passes without any check.
        if (object != null && !b(arity, object)) {
            String functionType = com.a.a.j6.e.f(arity, "kotlin.jvm.functions.Function");
            String message = com.a.a.j6.e.l(object.getClass().getName(), " cannot be cast to ", functionType);
            ClassCastException exception = new ClassCastException(message);
            h.g(exception, t.class.getName());
            throw exception;
        }
    }

    // true if the object is a function taking the given number of parameters
    public static boolean b(int arity, Object object) {
        // Arity comes from f.d when available; otherwise L7.a gives 0, l gives 1, p gives 2, q
        // gives 3, and anything else gives -1. For example, an L7.p object checked against 2
        // passes, and anything that is not a z7.a fails.
        return object instanceof com.a.a.z7.a && (object instanceof f ? ((f) object).d()
                : object instanceof com.a.a.L7.a ? 0
                : object instanceof com.a.a.L7.l ? 1 : object instanceof com.a.a.L7.p ? 2 : object instanceof com.a.a.L7.q ? 3 : -1)
                == arity;
    }
}
