/*
 * Holds one fixed value in a serializable wrapper whose equality, hash code and text all come from
 * that value alone.
 */
package com.app.core.util;

import com.app.core.supply.SuppliedValue;

import java.io.Serializable;
import java.util.Arrays;

public final class InstanceSupplier implements Serializable {
    private static final long serialVersionUID = 0L;
    public final Object instance;

    public InstanceSupplier(SuppliedValue instance) {
        this.instance = instance;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof InstanceSupplier) {
            InstanceSupplier other = (InstanceSupplier) object;
            // Only another InstanceSupplier can be equal, and only when CharMatcher.equal accepts
            // both held values; a null argument fails the instanceof test and gives false.
            return CharMatcher.equal(this.instance, other.instance);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over one element gives 31 plus the value's hash, or 31 when the value is
        // null.
        return Arrays.hashCode(new Object[]{this.instance});
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Suppliers.ofInstance(");
        builder.append(this.instance);
        builder.append(")");
        return builder.toString();
    }
}
