/*
 * Value object that pairs a field name with a map of properties. Equality and hashing both use the
 * name and the map, so two descriptors match only when both parts are equal.
 */
package com.app.encode;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public String toString() {
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + '}';
    }

    public FieldDescriptor(Map properties, String name) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Uses an empty map, so the result equals any other descriptor that has the same name and no
     * properties.
     */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(Collections.emptyMap(), name);
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof FieldDescriptor))
            return false;

        FieldDescriptor descriptor = (FieldDescriptor) other;
        if (this.name.equals(descriptor.name)) {
            return this.properties.equals(descriptor.properties);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Mixes the two hashes with multiplier 31 so the result agrees with equals. Neither part
        // is null-checked, so a null name or map throws NullPointerException here.
        return name.hashCode() * 31 + properties.hashCode();
    }
}
