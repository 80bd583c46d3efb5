/*
 * Caches a name per Keyed object in one shared ConcurrentHashMap. The first lookup computes the
 * name with o.l(obj).getName() and stores it; later lookups reuse it. A null argument is rejected
 * up front.
 */
package com.a.a.naming;

import kotlin.jvm.internal.Intrinsics;
import com.app.ui.o;
import com.a.a.tagging.Keyed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ClassNameCache {
   public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();

   public static final String classNameOf(Keyed obj) {
      Intrinsics.checkNotNullParameter(obj, "<this>");
      ConcurrentHashMap cache = ClassNameCache.cache;
      String name = (String) cache.get(obj);
      if (name == null) {
         name = o.l(obj).getName();
         cache.put(obj, name);
      }

      return name;
   }

}
