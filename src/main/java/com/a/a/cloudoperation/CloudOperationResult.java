/*
 * Immutable record of whether a CloudOperation succeeded, with equality and hashing over both the
 * flag and the operation.
 */
package com.a.a.cloudoperation;

import kotlin.jvm.internal.Intrinsics;

public final class CloudOperationResult {
   public final boolean success;
   public final CloudOperation operation;

   public CloudOperationResult(boolean success, CloudOperation operation) {
      // A null operation fails at construction rather than later inside hashCode or equals.
      Intrinsics.checkNotNullParameter(operation, "operation");
      this.success = success;
      this.operation = operation;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CloudOperationResult)) {
         return false;
      } else {
         CloudOperationResult result = (CloudOperationResult) other;
         boolean otherSuccess = result.success;
         if (this.success != otherSuccess) {
            return false;
         } else if (!Intrinsics.areEqual(this.operation, result.operation)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false, so a successful result starts
      // from 1231 * 31 = 38161 before the operation's hash is added.
      int result = Boolean.hashCode(this.success) * 31;
      return this.operation.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "CloudOperationResult(success=" + this.success + ", operation=" + this.operation + ")";
   }
}
