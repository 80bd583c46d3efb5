/*
 * Adapts a header source to ViewSupplier, returning each freshly obtained value after passing it
 * through ValueChecks.checked.
 */
package com.a.a.session;

public final class SupplierWrapper implements ViewSupplier {

    public final HeaderSupplier source;

    public SupplierWrapper(HeaderSource headerSource) {
        this.source = headerSource;
    }

    @Override
    public final Object supply() {
        return ValueChecks.checked(((HeaderSource) source).obtain());
    }
}
