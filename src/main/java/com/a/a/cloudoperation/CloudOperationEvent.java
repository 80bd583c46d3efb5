/*
 * Immutable value pairing a SyncState with the CloudOperation it reports on. Equality and hashing
 * cover both fields, so two events match only when both their status and their operation match.
 */
package com.a.a.cloudoperation;

import kotlin.jvm.internal.Intrinsics;

public final class CloudOperationEvent {
   public final SyncState status;
   public final CloudOperation operation;

   public CloudOperationEvent(SyncState status, CloudOperation operation) {
      // Only the operation is null-checked; status is stored as given, and hashCode later
      // dereferences it.
      Intrinsics.checkNotNullParameter(operation, "operation");
      this.status = status;
      this.operation = operation;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CloudOperationEvent)) {
         return false;
      } else {
         CloudOperationEvent event = (CloudOperationEvent) other;
         SyncState otherStatus = event.status;
         // Status is compared by reference, while the operation goes through equals.
         if (this.status != otherStatus) {
            return false;
         } else if (!Intrinsics.areEqual(this.operation, event.operation)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = this.status.hashCode() * 31;
      return this.operation.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "CloudOperationEvent(status=" + this.status + ", operation=" + this.operation + ")";
   }
}
