/*
 * Cloud operation for a load request, built from its requester alone.
 */
package com.a.a.cloudoperation;

import com.app.core.provider.ProviderType;

public final class LoadTask extends CloudOperation {
   public LoadTask(ProviderType requester) {
      super(requester);
   }
}
