/*
 * Serves two Rx roles for a SyncManager's operation queue. As a Function it turns each
 * CloudOperation into a Single created from a TaskDispatcher holding the manager and operation. As
 * a Consumer it logs queue errors.
 */
package com.a.a.cloudoperation;

import kotlin.jvm.internal.Intrinsics;

import com.di.modules.Logger2;
import com.app.tasks.TaskDispatcher;

public final class CloudOperationQueueHandler implements io.reactivex.functions.Function, io.reactivex.functions.Consumer {
   public final SyncManager queue;

   public CloudOperationQueueHandler(SyncManager queue) {
      this.queue = queue;
   }

   @Override
   public void accept(Object value) {
      Throwable error = (Throwable) value;
      Intrinsics.checkNotNullParameter(error, "it");
      Logger2.logException("Error while processing cloud operation queue", error);
   }

   @Override
   public Object apply(Object value) {
      CloudOperation operation = (CloudOperation) value;
      Intrinsics.checkNotNull(operation);
      SyncManager queue = this.queue;
      // This call only forces a null check, so a null queue throws here before it is captured.
      queue.getClass();
      TaskDispatcher task = new TaskDispatcher(11, queue, operation);
      return io.reactivex.Single.create(task);
   }
}
