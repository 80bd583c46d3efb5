/*
 * Cloud operation for a clear request, built from its requester alone.
 */
package com.a.a.cloudoperation;

import com.app.core.provider.ProviderType;

public final class ClearTask extends CloudOperation {
   public ClearTask(ProviderType requester) {
      super(requester);
   }
}
