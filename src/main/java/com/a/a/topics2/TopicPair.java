package com.a.a.topics2;

import com.di.modules.Logger2;
import com.di.modules.Settings;

public final class TopicPair {

    public final Logger2 logger;

    public final Settings store;

    /**
     * Both references are fixed here and are not checked for null.
     */
    public TopicPair(Logger2 logger, Settings store) {
        this.logger = logger;
        this.store = store;
    }

}
