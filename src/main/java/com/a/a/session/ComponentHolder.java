/*
 * Builds a binding from this holder and the given SDK state, produced by ServiceFactory's case 9
 * behind a CachingProvider.
 */
package com.a.a.session;

import android.content.Context;

public final class ComponentHolder {
    public final ComponentHolder self = this;
    public final ParentComponent parent;
    public final Context context;
    public final SdkState sdkState;
    public final CachingProvider bindingProvider;

    public ComponentHolder(ParentComponent parent, Context context, SdkState sdkState) {
        this.parent = parent;
        this.context = context;
        this.sdkState = sdkState;
        // Case 9 of ServiceFactory reads the holder from selfProvider and reads the state through
        // ProviderHolder's source. This matches the two providers passed below.
        ConstantProvider selfProvider = ConstantProvider.of(this);
        ConstantProvider stateProvider = ConstantProvider.of(sdkState);
        ProviderHolder stateHolder = new ProviderHolder(stateProvider);
        bindingProvider = CachingProvider.wrap(new ServiceFactory(selfProvider, stateHolder, 9));
    }
}
