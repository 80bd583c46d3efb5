/*
 * Implements SyncTimer as a queue of cloud operations that are handled on a one-thread executor
 * and reported as OperationEvents. enqueue pushes into operationSubject, and the init block routes
 * that stream through a scheduler backed by that executor, together with an OperationSelector
 * given this queue, logging each CloudOperationResult. executeOperation drops any operation whose
 * provider type differs from the current provider. It turns strategy operations into state events
 * through the games or settings strategy and runs sync and reset operations directly, emitting
 * Started and then Finished or Failed. Every path reports a result through the callback, including
 * dropped and failed operations.
 */
package com.onegravity.sudoku.cloudsync.sync.queue

import com.a.a.H5.k
import com.a.a.H5.s
import com.a.a.h4.c
import com.app.core.common.Logger
import com.app.core.common.Preferences
import com.app.core.executor.GamesExecutor
import com.app.core.executor.SettingsExecutor
import com.app.core.executor.SyncExecutor
import com.app.core.messaging.OperationStore
import com.app.core.operation.CloudOperation
import com.app.core.operation.Failed
import com.app.core.operation.Finished
import com.app.core.operation.GamesStrategyOperation
import com.app.core.operation.GamesSyncOperation
import com.app.core.operation.Idle
import com.app.core.operation.OperationEvent
import com.app.core.operation.OperationState
import com.app.core.operation.ProviderResetOperation
import com.app.core.operation.SettingsStrategyOperation
import com.app.core.operation.SettingsSyncOperation
import com.app.core.operation.Started
import com.app.core.operation.SyncTimer
import com.app.core.provider.ActiveProvider
import com.app.core.registry.SyncStatusStore
import com.app.core.selector.OperationSelector
import com.app.core.sync.GamesOperationStrategy
import com.app.core.sync.OperationStrategy
import com.app.core.sync.ProviderCheck
import com.app.core.sync.SettingsOperationStrategy
import com.onegravity.sudoku.cloudsync.ClientId
import com.onegravity.sudoku.cloudsync.UserId
import kotlinx.coroutines.runBlocking
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject

class CloudOperationQueueImpl @Inject constructor(
    private val logger: Logger,
    preferences: Preferences,
    private val userId: UserId,
    clientId: ClientId,
    private val providerRegistry: SyncStatusStore,
    sender: OperationStore
) : SyncTimer {

    private val gamesOperation = GamesOperationStrategy(logger, clientId.clientId, preferences)
    private val settingsOperation = SettingsOperationStrategy(logger, clientId.clientId, preferences)
    private val providerCheck = ProviderCheck(logger, preferences, userId)

    private val gamesExecutor = GamesExecutor(logger, clientId.clientId, preferences, sender)
    private val settingsExecutor = SettingsExecutor(logger, clientId.clientId, preferences, sender)
    private val syncExecutor = SyncExecutor(logger, clientId.clientId, preferences, userId)

    /**
     * Operations enter through operationSubject; eventSubject carries the Started, Finished and
     * Failed events that observers read through events.
     */
    private val operationSubject: c<CloudOperation> = c.o()
    private val eventSubject: c<OperationEvent> = c.o()

    override val events: k<OperationEvent>
        get() = eventSubject

    override fun enqueue(operation: CloudOperation) {
        logger.info("sudoku", "Queueing $operation")
        operationSubject.e(operation)
    }

    /**
     * Each operation goes through enqueue in array order, so a strategy placed before its sync
     * operation is pushed ahead of it.
     */
    override fun enqueueAll(operations: Array<CloudOperation>) {
        operations.forEach { operation ->
            enqueue(operation)
        }
    }

    private fun logResult(result: CloudOperationResult) {
        // A false result also covers operations dropped for a provider mismatch, because
        // executeOperation reports those as unsuccessful.
        val msg = if (result.success) "Successfully executed ${result.operation}"
        else "Not executed (failed or more likely skipped) ${result.operation}"
        logger.info("sudoku", msg)
    }

    private fun logQueueError(error: Throwable) {
        logger.error("sudoku", "Error while processing cloud operation queue", error)
    }

    private fun logReadError(operation: CloudOperation, error: Throwable) {
        logger.error("sudoku", "Failed to read $operation", error)
    }

    init {
        // the queued operations are processed on a dedicated thread
        val service: ExecutorService = Executors.newFixedThreadPool(1)
        val scheduler = com.a.a.V5.d(service, false, false)
        val queue = operationSubject
            .n(scheduler)
            .k(scheduler)

        com.a.a.S5.k(queue, OperationSelector(this), true)
            .l(this::logResult, this::logQueueError, com.a.a.M5.a.c)
    }

    /**
     * Idle produces no event; each other state maps to the OperationStatus of the same name.
     */
    private fun onOperationState(
        operation: CloudOperation,
        state: OperationState
    ) {
        when (state) {
            Idle -> return
            Started -> eventSubject.e(OperationEvent(OperationStatus.Started, operation))
            Finished -> eventSubject.e(OperationEvent(OperationStatus.Finished, operation))
            Failed -> eventSubject.e(OperationEvent(OperationStatus.Failed, operation))
        }
    }

    /**
     * success is false for dropped operations and for sync or reset operations whose work returned
     * false.
     */
    internal data class CloudOperationResult(
        val success: Boolean,
        val operation: CloudOperation
    )

    internal fun executeOperation(operation: CloudOperation, callback: s<CloudOperationResult>) {
        /**
         * Example: an operation queued for provider type A, after the user switched to B, fails
         * this check and is reported with success false, without emitting any event.
         */
        val provider = providerRegistry.currentProvider()
        if (operation.type != provider?.type) {
            logger.info(
                "sudoku",
                "Dropping ${operation.javaClass.simpleName} " +
                        "because it's tied to ${operation.type} " +
                        "but the new provider is ${provider?.type}"
            )
            callback.onSuccess(CloudOperationResult(false, operation))
            return
        }

        /**
         * Strategy operations report true to the callback once runStrategy returns; their events
         * come from onOperationState, and stream errors only reach logReadError.
         */
        if (operation is GamesStrategyOperation) {
            runStrategy(provider, gamesOperation, operation)
            callback.onSuccess(CloudOperationResult(true, operation))

        } else if (operation is SettingsStrategyOperation) {
            runStrategy(provider, settingsOperation,  operation)
            callback.onSuccess(CloudOperationResult(true, operation))

        } else {
            // Started is emitted before the work begins, so observers see it while the executor is
            // still running.
            eventSubject.e(OperationEvent(OperationStatus.Started, operation))

            // success starts as true, so an operation type not matched below counts as successful
            // without any work.
            var success = true
            when (operation) {
                is GamesSyncOperation -> success = gamesExecutor.execute(provider)
                is SettingsSyncOperation -> success = settingsExecutor.execute(provider)
                is ProviderResetOperation -> success = runBlocking {
                    hasProvider() && canSyncSettings()
                }
            }

            // Exactly one of Finished or Failed follows the Started emitted above, matching the
            // value passed to the callback.
            if (success) {
                eventSubject.e(OperationEvent(OperationStatus.Finished, operation))
            } else {
                eventSubject.e(OperationEvent(OperationStatus.Failed, operation))
            }

            callback.onSuccess(CloudOperationResult(success, operation))
        }
    }

    fun getUserId(): UserId {
        return userId
    }

    fun hasProvider(): Boolean {
        return providerCheck(providerRegistry.currentProvider())
    }

    fun canSyncSettings(): Boolean {
        return syncExecutor.execute(providerRegistry.currentProvider())
    }

    /**
     * The strategy is read from the operation itself; for a games strategy operation it is the
     * REPLACE or MERGE value given when the operation was queued.
     */
    private fun runStrategy(activeProvider: ActiveProvider?, strategyOperation: OperationStrategy, operation: CloudOperation) {
        val strategy = operation.strategy
        val states = strategyOperation(
            activeProvider,
            strategy
        )

        // Each state the strategy produces becomes an event through onOperationState, and any
        // error is logged against this operation.
        com.a.a.S5.d(states, com.a.a.M5.a.c(), com.a.a.M5.a.a()).l(
            { state: OperationState ->
                this.onOperationState(
                    operation,
                    state
                )
            },
            { error: Throwable ->
                this.logReadError(
                    operation,
                    error
                )
            }, com.a.a.M5.a.c)
    }

}
