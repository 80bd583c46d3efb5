/*
 * Receives the valve's Boolean control values and forwards open or closed state, errors and an
 * early end to its ValveMainSubscriber.
 */
package com.a.a.valve;

import com.a.a.b7.h;

import java.util.concurrent.atomic.AtomicReference;

public final class ValveOtherSubscriber extends AtomicReference implements h {
   private static final long serialVersionUID = -3076915855750118155L;
   public final ValveMainSubscriber parent;

   public ValveOtherSubscriber(ValveMainSubscriber parent) {
      super();
      this.parent = parent;
   }

   @Override
   public final void a() {
      ValveMainSubscriber parent = this.parent;
      // The control source ending is treated as a failure and reported through the parent as an
      // IllegalStateException.
      parent.onError(new IllegalStateException("The valve source completed unexpectedly."));
   }

   @Override
   public final void onError(Throwable t) {
      this.parent.onError(t);
   }

   @Override
   public final void b(com.a.a.c7.b d) {
      // The subscriber is itself the AtomicReference slot passed to f7.a.d, and the parent's c()
      // and drain pass this same object to f7.a.a.
      com.a.a.f7.a.d(this, d);
   }

   @Override
   public final void d(Object t) {
      // A null value would fail when it is unboxed into open. A false value only stores the flag,
      // so buffered items wait for a later true.
      Boolean value = (Boolean) t;
      ValveMainSubscriber parent = this.parent;
      // The valve drains only when it is (re)opened
      if (parent.open = value) {
         parent.drain();
      }
   }
}
