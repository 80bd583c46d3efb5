/*
 * Holds one topic as a code plus the taxonomy and model versions it came from, with value equality
 * over all three fields.
 */
package com.a.a.topics;

import com.a.a.game.StringUtils;

public final class Topic {
    public final long modelVersion;
    public final int topicCode;
    public final long taxonomyVersion;

    public Topic(int topicCode, long taxonomyVersion, long modelVersion) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Topic)) {
            return false;
        }
        Topic topic = (Topic) obj;
        return this.taxonomyVersion == topic.taxonomyVersion && this.modelVersion == topic.modelVersion && this.topicCode == topic.topicCode;
    }

    @Override
    public final int hashCode() {
        // Combines taxonomyVersion, then modelVersion, then topicCode with factor 31; for versions
        // 1 and 2 and code 3 this gives (1*31+2)*31+3 = 1026.
        return Integer.hashCode(this.topicCode) + ((Long.hashCode(this.modelVersion) + (Long.hashCode(this.taxonomyVersion) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TaxonomyVersion=");
        sb.append(this.taxonomyVersion);
        sb.append(", ModelVersion=");
        sb.append(this.modelVersion);
        sb.append(", TopicCode=");
        // Builds the text up to TopicCode= here and leaves the code and closing brace to the
        // StringUtils helpers.
        return StringUtils.concat("Topic { ", StringUtils.appendTail(sb, this.topicCode, " }"));
    }
}
