/*
 * Continuation base for restricted suspension: the constructor rejects any completion whose
 * context is not the empty context, and getContext always answers with the empty context.
 */
package com.a.a.F7;

import com.a.a.D7.Continuation;
import com.a.a.D7.CoroutineContext;
import com.a.a.D7.EmptyCoroutineContext;

public abstract class RestrictedContinuationImpl extends a {
   public RestrictedContinuationImpl(Continuation completion) {
      super(completion);
      // A null completion passes.
      if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
         String message = "Coroutines with restricted suspension must have EmptyCoroutineContext";
         throw new IllegalArgumentException(message.toString());
      }
   }

   @Override
   public final CoroutineContext getContext() {
      return EmptyCoroutineContext.INSTANCE;
   }
}
