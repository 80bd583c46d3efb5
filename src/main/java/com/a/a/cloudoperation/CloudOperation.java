/*
 * Base type for a cloud operation. It holds the provider it acts on and a merge policy, which is
 * MERGE when only the provider is passed.
 */
package com.a.a.cloudoperation;

import com.app.core.provider.ProviderType;
import com.a.a.sort.MergeMode;

public abstract class CloudOperation {
   public final ProviderType source;
   public final MergeMode policy;

   public CloudOperation(ProviderType source) {
      this(source, MergeMode.MERGE);
   }

   public CloudOperation(ProviderType source, MergeMode policy) {
      this.source = source;
      this.policy = policy;
   }

   @Override
   public final String toString() {
      return this.getClass().getSimpleName();
   }
}
