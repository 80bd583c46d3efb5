package com.a.a.cloudoperation;

import com.a.a.account.Requester;

/**
 * Cloud operation built from a requester only, with no policy.
 */
public final class ClearTask extends CloudOperation {
   public ClearTask(Requester requester) {
      super(requester);
   }
}
