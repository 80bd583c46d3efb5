/*
 * Completion callback for a topic subscribe or unsubscribe task. On success it logs and adds the
 * topic to, or removes it from, the owning registry's topic set. On failure it only logs a warning
 * and leaves the set unchanged. Both branches are otherwise identical.
 */
package com.a.a.topics2;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.app.core.errors.UnknownStatusException;
import com.di.modules.Logger2;
import com.app.core.topics.Topic;

public final class TopicSubscriptionListener implements OnCompleteListener {

    // 0 subscribes to the topic, any other value unsubscribes from it.
    public final int subscribe;

    /**
     * Registry whose logger and topic set are updated when the task completes.
     */
    public final TopicRegistry owner;

    public final Topic topic;

    public TopicSubscriptionListener(TopicRegistry topicRegistry, Topic topic, int mode) {
        this.subscribe = mode;
        owner = topicRegistry;
        this.topic = topic;
    }

    /**
     * Each branch first checks owner, topic and task for null and throws if any is missing, before
     * it looks at the task result.
     */
    @Override
    public final void onComplete(Task task) {
        switch (this.subscribe) {
            case 0:
                {
                    TopicRegistry owner = this.owner;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Topic topic = this.topic;
                    Intrinsics.checkNotNullParameter(topic, "$topic");
                    Intrinsics.checkNotNullParameter(task, "task");
                    boolean successful = task.isSuccessful();
                    String name = topic.name;
                    Logger2 logger = owner.logger;
                    if (successful) {
                        logger.info("Successfully subscribed to " + name);
                        // As a set, it does not add a topic twice, and membership follows Topic's
                        // equals and hashCode.
                        owner.topics.add(topic);
                    } else {
                        if (successful) {
                            throw new UnknownStatusException();
                        }
                        logger.warn("Failed to subscribe to " + name);
                    }
                    return;
                }
            default:
                {
                    TopicRegistry owner = this.owner;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Topic topic = this.topic;
                    Intrinsics.checkNotNullParameter(topic, "$topic");
                    Intrinsics.checkNotNullParameter(task, "task");
                    boolean successful = task.isSuccessful();
                    String name = topic.name;
                    Logger2 logger = owner.logger;
                    if (successful) {
                        logger.info("Successfully unsubscribed from " + name);
                        // Removing a topic that is not in the set is a no-op, so a repeated
                        // successful unsubscribe changes nothing.
                        owner.topics.remove(topic);
                    } else {
                        if (successful) {
                            throw new UnknownStatusException();
                        }
                        logger.warn("Failed to unsubscribe from " + name);
                    }
                    return;
                }
        }
    }

}
