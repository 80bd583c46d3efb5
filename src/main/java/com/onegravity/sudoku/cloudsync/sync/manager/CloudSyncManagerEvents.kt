/*
 * Resets local sync state and queues follow-up work on the SyncTimer when a cloud provider is
 * linked or relinked. A fresh link creates a new user id, zeroes the four last-loaded and
 * last-saved timestamps and marks the data unsynced. It then queues a provider reset, followed by
 * a REPLACE games strategy with a games sync and a settings strategy with a settings sync, each
 * pair only when that kind of sync is enabled. A relink keeps the user id and timestamps and
 * queues only the reset and the strategy operations, with games using MERGE. Unlink and error
 * events leave everything as it is.
 */
package com.onegravity.sudoku.cloudsync.sync.manager

import com.app.core.common.Logger
import com.app.core.common.Preferences
import com.app.core.event.ProviderError
import com.app.core.event.ProviderEvent
import com.app.core.event.ProviderLinked
import com.app.core.event.ProviderRelinked
import com.app.core.event.ProviderUnlinked
import com.app.core.manager.CloudSyncManager
import com.app.core.operation.CloudOperation
import com.app.core.operation.GamesStrategyOperation
import com.app.core.operation.GamesSyncOperation
import com.app.core.operation.ProviderResetOperation
import com.app.core.operation.SettingsStrategyOperation
import com.app.core.operation.SettingsSyncOperation
import com.app.core.operation.SyncTimer
import com.app.core.strategy.SyncStrategy
import com.onegravity.sudoku.cloudsync.UserId
import com.onegravity.sudoku.setting.SyncSetting
import toothpick.InjectConstructor

@InjectConstructor
class CloudSyncManagerEvents(
    private val logger: Logger,
    private val preferences: Preferences
) {
    fun logError(e: Throwable) {
        logger.error("sudoku", "error while processing provider events", e)
    }

    fun handleProviderEvent(
        syncManager: CloudSyncManager,
        queue: SyncTimer,
        userId: UserId,
        event: ProviderEvent
    ) {
        // The type is captured once so every queued operation is tied to this provider;
        // CloudOperationQueueImpl drops any operation whose type no longer matches the current
        // provider.
        val type = event.provider.type
        when (event) {
            is ProviderLinked -> {
                // provider linked -> new UserId and reset the sync timestamps
                userId.resetUserId()
                // All four timestamps go back to 0, so no load or save time from the previous link
                // carries over to the new user id.
                preferences.putLong(SyncSetting.GAMES_LAST_LOADED, 0L, false)
                preferences.putLong(SyncSetting.SETTINGS_LAST_LOADED, 0L, false)
                preferences.putLong(SyncSetting.GAMES_LAST_SAVED, 0L, false)
                preferences.putLong(SyncSetting.SETTINGS_LAST_SAVED, 0L, false)
                preferences.setSynced(false)

                // The reset is enqueued before the strategy and sync operations, so it reaches the
                // queue ahead of them.
                queue.enqueue(ProviderResetOperation(type))
                if (syncManager.isGamesSyncEnabled()) {
                    // Each strategy operation is placed in the same array ahead of its sync
                    // operation, so enqueueAll pushes the strategy first.
                    queue.enqueueAll(
                        arrayOf<CloudOperation>(
                            GamesStrategyOperation(type, SyncStrategy.REPLACE),
                            GamesSyncOperation(type)
                        )
                    )
                }
                if (syncManager.isSettingsSyncEnabled()) {
                    queue.enqueueAll(
                        arrayOf<CloudOperation>(
                            SettingsStrategyOperation(type),
                            SettingsSyncOperation(type)
                        )
                    )
                }
            }

            // provider relinked -> reset the provider and request a merge
            is ProviderRelinked -> {
                // Unlike a fresh link, no timestamps or user id are touched, and no sync
                // operations are queued here.
                queue.enqueue(ProviderResetOperation(type))
                if (syncManager.isGamesSyncEnabled()) {
                    queue.enqueue(GamesStrategyOperation(type, SyncStrategy.MERGE))
                }
                if (syncManager.isSettingsSyncEnabled()) {
                    queue.enqueue(SettingsStrategyOperation(type))
                }
            }

            is ProviderUnlinked -> Unit

            is ProviderError -> Unit
        }
    }

}
