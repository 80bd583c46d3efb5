package com.a.a.cloudoperation;

import com.a.a.account.Requester;

/**
 * Cloud operation built from a requester only, with no policy.
 */
public final class LoadTask extends CloudOperation {
   public LoadTask(Requester requester) {
      super(requester);
   }
}
