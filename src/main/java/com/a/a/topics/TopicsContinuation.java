/*
 * Carries the suspended state of TopicsManagerAdapter.getTopics: the owning adapter, a cached
 * manager, the last result and a step label.
 */
package com.a.a.topics;

import kotlin.coroutines.Continuation;
import com.a.a.F7.c;

public final class TopicsContinuation extends c {
    public TopicsManagerAdapter cachedManager;
    public Object result;
    public final TopicsManagerAdapter owner;
    public int label;

    public TopicsContinuation(TopicsManagerAdapter topicsManager, Continuation continuation) {
        super(continuation);
        this.owner = topicsManager;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // The top bit of label is set while its lower bits are kept, then getTopics is called
        // again with this object and a null request.
        this.label |= Integer.MIN_VALUE;
        return TopicsManagerAdapter.getTopics(this.owner, null, this);
    }
}
