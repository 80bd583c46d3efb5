/*
 * Gates a stream of items behind a boolean valve. Items from the source are buffered in a queue
 * and passed downstream only while open is true, and ValveOtherSubscriber flips open. The
 * inherited AtomicInteger counts drain requests so that one thread runs the drain loop at a time.
 * An error from either side, or cancellation, stops delivery and drops the buffer.
 */
package com.a.a.valve;

import com.a.a.b7.h;
import com.a.a.s7.g;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ValveMainSubscriber extends AtomicInteger implements h, com.a.a.c7.b {
   private static final long serialVersionUID = -2233734924340471378L;
   public final h downstream;
   public final g queue;
   /**
    * Starts as defaultOpen and is later written by ValveOtherSubscriber; it is read on every drain
    * pass.
    */
   public volatile boolean open;
   public volatile boolean cancelled;
   public final ValveOtherSubscriber other;
   public final com.a.a.r7.b error;
   public final AtomicReference upstream;
   /**
    * Set by a(). Once it is true and the buffer is empty, drain calls the downstream's a().
    */
   public volatile boolean active;

   public ValveMainSubscriber(h actual, int bufferSize, boolean defaultOpen) {
      super();
      this.downstream = actual;
      this.queue = new g(bufferSize);
      this.open = defaultOpen;
      this.other = new ValveOtherSubscriber(this);
      this.error = new com.a.a.r7.b();
      this.upstream = new AtomicReference<>();
   }

   @Override
   public final void b(com.a.a.c7.b d) {
      com.a.a.f7.a.d(this.upstream, d);
   }

   @Override
   public final void d(Object t) {
      // The item is buffered even while the valve is closed; drain decides whether it goes out
      // now.
      this.queue.offer(t);
      this.drain();
   }

   @Override
   public final void onError(Throwable t) {
      if (this.error.b(t)) {
         this.drain();
      }

   }

   @Override
   public final void a() {
      this.active = true;
      this.drain();
   }

   @Override
   public final void c() {
      this.cancelled = true;
      com.a.a.f7.a.a(this.upstream);
      com.a.a.f7.a.a(this.other);
      this.error.c();
   }

   public final void drain() {
      // Only the caller that moves the counter up from 0 runs the loop. Every other caller just
      // adds to it, so the running loop takes another pass.
      if (this.getAndIncrement() != 0) {
         return;
      }
      g q = this.queue;
      h actual = this.downstream;
      com.a.a.r7.b e = this.error;
      int missed = 1;

      while (!this.cancelled) {
         // The error check comes first on every pass, so a stored error ends delivery even while
         // items are buffered; clear drops those items.
         if (e.get() != null) {
            q.clear();
            com.a.a.f7.a.a(this.upstream);
            com.a.a.f7.a.a(this.other);
            e.e(actual);
            return;
         }

         if (this.open) {
            // active is read before polling. If it was already true and the poll still finds
            // nothing, no further item can arrive, so calling actual.a() cannot lose one.
            boolean term = this.active;
            Object v = q.poll();
            boolean empty = v == null;
            if (term && empty) {
               com.a.a.f7.a.a(this.other);
               actual.a();
               return;
            }

            if (!empty) {
               actual.d(v);
               // continue skips the counter update, so the loop keeps emitting while items remain
               // and the valve stays open.
               continue;
            }
         }

         // For example, one pass ran while two more drain calls came in, so the counter is 3.
         // Subtracting 1 gives 2 and the loop repeats; the next pass subtracts 2, reaches 0 and
         // exits.
         missed = this.addAndGet(-missed);
         if (missed == 0) {
            return;
         }
      }

      // Reached only after cancellation; any buffered items are dropped.
      q.clear();
   }
}
