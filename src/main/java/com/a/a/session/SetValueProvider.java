/*
 * Returns a value built from a ProviderSet's current set: kind 0 hands the set to a SetConsumer
 * owner, and other kinds keep a SetHolder on a SettingsModule owner.
 */
package com.a.a.session;

import java.util.Set;

public final class SetValueProvider implements ViewSupplier {

    public final int kind;

    public final Object owner;
    public final SourceProvider setSource;

    public SetValueProvider(Object owner, ProviderSet setSource, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.setSource = setSource;
    }

    @Override
    public final Object get() {
        // owner is cast in each branch, so the wrong owner type fails with ClassCastException.
        switch (kind) {
            case 0:
                {
                    Set s = ((ProviderSet) setSource).get();

                    return ((SetConsumer) owner).fromSet(s);
                }
            default:
                {
                    // The set is fetched on each call, but only the one seen while cachedSet is
                    // null is kept.
                    Set sB = ((ProviderSet) setSource).get();

                    SettingsModule pkBlock = (SettingsModule) owner;

                    // Build the cached set holder once
                    if (pkBlock.cachedSet == null) {
                        pkBlock.cachedSet = new SetHolder(sB);
                    }

                    SetHolder pkSet = pkBlock.cachedSet;
                    Checks.checkNonNull(pkSet);

                    return pkSet;
                }
        }
    }
}
