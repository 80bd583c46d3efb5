/*
 * Cloud operation carrying a requester plus the MergeMode policy that SyncManager.runStrategy
 * reads.
 */
package com.a.a.cloudoperation;

import com.app.core.provider.ProviderType;
import com.a.a.sort.MergeMode;

public final class StrategyTask extends CloudOperation {
   public StrategyTask(ProviderType requester, MergeMode policy) {
      super(requester, policy);
   }
}
