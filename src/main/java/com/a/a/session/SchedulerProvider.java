/*
 * Builds a new ScheduledTask on every get() call from the ScheduledExecutorService and TickSource
 * the two suppliers return; a supplier that yields any other type fails at the cast.
 */
package com.a.a.session;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerProvider implements ViewSupplier {
   public final ValueSource executorSupplier;
   public final ValueSource sourceSupplier;

   public SchedulerProvider(Provider executorSupplier, Provider sourceSupplier) {
      this.executorSupplier = executorSupplier;
      this.sourceSupplier = sourceSupplier;
   }

   @Override
   public final ScheduledTask get() {
      ScheduledExecutorService service = (ScheduledExecutorService)this.executorSupplier.get();
      com.app.core.timing.TickSource tickSource = (com.app.core.timing.TickSource)this.sourceSupplier.get();
      return new ScheduledTask(service, tickSource);
   }
}
