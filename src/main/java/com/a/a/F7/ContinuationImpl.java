/*
 * Continuation base that keeps a coroutine context, taken from the completion unless one is
 * passed, and tears down its intercepted continuation on release. Release spins until the
 * dispatched wrapper's slot, read through a field updater, no longer holds a marker value. It then
 * calls q() on a W7.g found in that slot, and finally stores b.k as the intercepted value.
 */
package com.a.a.F7;

import com.a.a.D7.Continuation;
import com.a.a.D7.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ContinuationImpl extends a {
   public final CoroutineContext l_2;
   public transient Continuation intercepted;

   public ContinuationImpl(Continuation completion) {
      this(completion, completion != null ? completion.getContext() : null);
   }

   public ContinuationImpl(Continuation completion, CoroutineContext context) {
      super(completion);
      this.l_2 = context;
   }

   @Override
   public CoroutineContext getContext() {
      CoroutineContext context = this.l_2;
      // Throws when built with a null completion and no explicit context.
      Intrinsics.checkNotNull(context);
      return context;
   }

   @Override
   public void releaseIntercepted() {
      Continuation intercepted = this.intercepted;
      // There is nothing to tear down if nothing was intercepted or if this instance was its own
      // intercepted value.
      if (intercepted != null && intercepted != this) {
         com.a.a.D7.h interceptor = (com.a.a.D7.h)this.getContext().g(com.a.a.D7.g.k);
         Intrinsics.checkNotNull(interceptor);
         com.a.a.b8.h dispatched = (com.a.a.b8.h)intercepted;
         AtomicReferenceFieldUpdater updater;
         // wait while the slot still holds the claimed marker
         do {
            updater = com.a.a.b8.h.r;
         } while (updater.get(dispatched) == com.a.a.b8.a.d_2);

         Object reusable = updater.get(dispatched);
         com.a.a.W7.g cancellable;
         if (reusable instanceof com.a.a.W7.g) {
            cancellable = (com.a.a.W7.g)reusable;
         } else {
            cancellable = null;
         }

         if (cancellable != null) {
            cancellable.q();
         }
      }

      this.intercepted = b.k;
   }
}
