/*
 * Holds a logger and a raw set of topics that subscription completion callbacks add to and remove
 * from.
 */
package com.a.a.topics2;

import com.di.modules.Logger2;

import java.util.HashSet;

public final class TopicRegistry {

    public final Logger2 logger;

    public final HashSet topics;

    public TopicRegistry(Logger2 logger2) {
        logger = logger2;
        topics = new HashSet<>();
    }

}
