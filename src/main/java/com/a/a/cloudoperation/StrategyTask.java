package com.a.a.cloudoperation;

import com.a.a.account.Requester;
import com.a.a.sort.MergeMode;

/**
 * Cloud operation that also carries a MergeMode policy.
 */
public final class StrategyTask extends CloudOperation {
   public StrategyTask(Requester requester, MergeMode policy) {
      super(requester, policy);
   }
}
