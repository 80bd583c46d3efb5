/*
 * Cloud operation for a refresh request, built from its requester alone.
 */
package com.a.a.cloudoperation;

import com.app.core.provider.ProviderType;

public final class RefreshTask extends CloudOperation {
   public RefreshTask(ProviderType requester) {
      super(requester);
   }
}
