/*
 * Wraps the set from its SetProvider in a new SetHolder each time get is called.
 */
package com.a.a.session;

import java.util.Set;

public final class SetSupplier implements ViewSupplier {
    public final ValueProvider source;

    public SetSupplier(SetProvider source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        Set set = ((SetProvider) this.source).get();
        return new SetHolder(set);
    }
}
