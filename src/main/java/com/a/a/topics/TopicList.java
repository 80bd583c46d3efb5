/*
 * Wraps a list of topics with equality and hashing that ignore element order.
 */
package com.a.a.topics;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.List;

public final class TopicList {
    public final List topics;

    public TopicList(List list) {
        Intrinsics.checkNotNullParameter(list, "topics");
        this.topics = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicList)) {
            return false;
        }
        List list = this.topics;
        // Size is checked first, then the distinct elements. [A, B] equals [B, A], and [A] differs
        // from [A, A]. [A, A, B] equals [A, B, B], because both have three entries and the same
        // set.
        if (list.size() != ((TopicList) obj).topics.size()) {
            return false;
        }
        return new HashSet(list).equals(new HashSet(((TopicList) obj).topics));
    }

    @Override
    public final int hashCode() {
        return new HashSet(this.topics).hashCode();
    }

    @Override
    public final String toString() {
        return "Topics=" + this.topics;
    }
}
