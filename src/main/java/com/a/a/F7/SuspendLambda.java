/*
 * Continuation-backed lambda that records its arity and, when k_2 is null, prints as its first
 * generic interface.
 */
package com.a.a.F7;

import com.a.a.D7.Continuation;

public abstract class SuspendLambda extends ContinuationImpl implements com.a.a.M7.f {
   public final int n_2;

   public SuspendLambda(int arity, Continuation completion) {
      super(completion);
      this.n_2 = arity;
   }

   @Override
   public final int getArity() {
      return this.n_2;
   }

   @Override
   public final String toString() {
      String text;
      if (k_2 != null) {
         text = super.toString();
      } else {
         // render the lambda by its functional interface, without the package prefix
         text = this.getClass().getGenericInterfaces()[0].toString();
         String prefix = "kotlin.jvm.functions.";
         if (text.startsWith(prefix)) {
            // 21 is the prefix length, so "kotlin.jvm.functions.Function2<…>" prints as
            // "Function2<…>".
            text = text.substring(21);
         }
      }

      return text;
   }
}
