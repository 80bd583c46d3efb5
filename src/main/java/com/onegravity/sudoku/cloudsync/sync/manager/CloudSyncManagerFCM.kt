/*
 * Keeps this device subscribed to the messaging topics of the current user id. onUserIdAvailable
 * asks to unsubscribe from every topic recorded in subscribedTopics, then asks to subscribe to the
 * games and settings topics built from the user id. The result callbacks keep the set up to date:
 * a topic is added only after a successful subscribe and removed only after a successful
 * unsubscribe.
 */
package com.onegravity.sudoku.cloudsync.sync.manager

import com.a.a.n2.k
import com.app.core.common.Logger
import com.app.core.messaging.SyncTopic
import com.app.core.topic.gamesTopic
import com.app.core.topic.settingsTopic
import com.google.firebase.messaging.FirebaseMessaging
import com.onegravity.sudoku.cloudsync.UserId
import toothpick.InjectConstructor

@InjectConstructor
class CloudSyncManagerFCM(
    private val logger: Logger
) {
    /**
     * Holds only topics confirmed as subscribed; a topic whose unsubscribe fails stays here and is
     * tried again on the next call.
     */
    private val subscribedTopics = HashSet<SyncTopic>()

    fun onUserIdAvailable(userId: UserId, fcmToken: String) {
        logger.info("sudoku", "userId found: ${userId.userId2} -> subscribing to FCM messages")
        // A blank token returns before any topic change, so existing subscriptions stay as they
        // are.
        if (fcmToken.isBlank()) return

        // unsubscribe (in case we are already subscribed)
        subscribedTopics.forEach { topic ->
            FirebaseMessaging.f()
                .s(topic.name)
                .b { onUnsubscribeResult(topic, it) }
        }

        // Both topics are derived from the user id, so each user id gets its own pair.
        val topics = arrayOf(
            gamesTopic(userId),
            settingsTopic(userId)
        )

        // subscribe
        topics.forEach { topic ->
            FirebaseMessaging.f()
                .p(topic.name)
                .b { onSubscribeResult(topic, it) }
        }
    }

    fun onEventsError(e: Throwable) {
        logger.error("sudoku", "Error while retrieving CloudOperation events")
    }

    /**
     * Only a successful result records the topic; a failure is logged and leaves subscribedTopics
     * unchanged.
     */
    private fun onSubscribeResult(topic: SyncTopic, task: k<*>) {
        val success = task.n()
        if (success) {
            logger.info("sudoku", "Successfully subscribed to ${topic.name}")
            subscribedTopics.add(topic)
        } else {
            logger.warn("sudoku", "Failed to subscribe to ${topic.name}")
        }
    }

    private fun onUnsubscribeResult(topic: SyncTopic, task: k<*>) {
        val success = task.n()
        if (success) {
            logger.info("sudoku", "Successfully unsubscribed from ${topic.name}")
            subscribedTopics.remove(topic)
        } else {
            logger.warn("sudoku", "Failed to unsubscribe from ${topic.name}")
        }
    }

}
