/*
 * Immutable holder of three reflective Method references, any of which may be null.
 */
package com.a.a.F7;

import java.lang.reflect.Method;

public final class f {
   public final Method a;
   public final Method b;
   public final Method c;

   public f(Method first, Method second, Method third) {
      this.a = first;
      this.b = second;
      this.c = third;
   }
}
