package com.app.core.topics;

/**
 * A push topic of one user: name is "<prefix>_<userId>", the form subscribed to and sent to; the
 * receiver tells topics apart by prefix.
 */
public final class Topic {
    public final String prefix;
    public final String name;

    public Topic(String prefix, String userId) {
        this.prefix = prefix;
        this.name = prefix + "_" + userId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Topic && ((Topic) other).name.equals(this.name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return this.name;
    }
}
