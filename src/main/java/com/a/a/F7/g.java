/*
 * Shared f built from three null methods, beside a mutable static f slot.
 */
package com.a.a.F7;

public abstract class g {
   public static f b;
   public static final f a = new f(null, null, null);
}
