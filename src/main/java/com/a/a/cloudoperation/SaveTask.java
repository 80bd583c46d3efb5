package com.a.a.cloudoperation;

import com.a.a.account.Requester;

/**
 * Cloud operation built from a requester only, with no policy.
 */
public final class SaveTask extends CloudOperation {
   public SaveTask(Requester requester) {
      super(requester);
   }
}
