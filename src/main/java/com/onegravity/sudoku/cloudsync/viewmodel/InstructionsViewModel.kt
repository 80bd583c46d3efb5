/*
 * Relays sign-in activity from the provider registry to the instructions screen as
 * InstructionsEvent values. The constructor subscribes to the registry's provider events with one
 * handler for events and one for errors. Those handlers, signIn and requestSignOut all hand their
 * events to the single events object that events() returns.
 */
package com.onegravity.sudoku.cloudsync.viewmodel

import android.app.Activity
import com.a.a.H5.k
import com.onegravity.sudoku.cloudsync.provider.ProviderType
import com.soltevik.app.instructions.DoneEvent
import com.soltevik.app.instructions.ErrorEvent
import com.soltevik.app.instructions.InstructionsEvent
import com.soltevik.app.instructions.SignInStartedEvent
import com.soltevik.app.instructions.SignOutEvent
import com.soltevik.app.provider.ProviderEvent
import com.soltevik.app.provider.ProviderFailed
import com.soltevik.app.provider.ProviderPending
import com.soltevik.app.provider.ProviderSignedIn
import com.soltevik.app.provider.ProviderSignedOut
import com.soltevik.app.registry.ProviderRegistry
import com.soltevik.app.util.Logger
import javax.inject.Inject

class InstructionsViewModel @Inject constructor(
    private val logger: Logger,
    private val providerRegistry: ProviderRegistry,
) {
    init {
        providerRegistry.providerEvents().l(
            { onRegistryEvent(it) },
            { onRegistryError(it) },
            com.a.a.M5.a.c
        )
    }

    private val events: com.a.a.h4.c<InstructionsEvent> = com.a.a.h4.c.o()

    private fun onRegistryEvent(event: ProviderEvent) {
        // Signed-in and signed-out outcomes both end the flow with DoneEvent. A failure with a
        // null message yields an ErrorEvent with an empty string, and a pending provider produces
        // nothing.
        when (event) {
            is ProviderSignedIn, is ProviderSignedOut -> events.e(DoneEvent)
            is ProviderFailed -> events.e(ErrorEvent(event.message() ?: ""))
            is ProviderPending -> { /* do nothing */ }
        }
    }

    private fun onRegistryError(e: Throwable) {
        // Stream errors are only logged, so the screen receives no ErrorEvent for them.
        logger.error("sudoku", "error while processing provider registry events", e)
    }

    fun requestSignOut() {
        events.e(SignOutEvent)
    }

    fun signIn(activity: Activity, providerType: ProviderType) {
        // The registry is asked to start sign-in before the screen is told it has started.
        providerRegistry.signIn(activity, providerType)
        events.e(SignInStartedEvent)
    }

    fun events(): k<InstructionsEvent> = events

    fun getSyncProvider(): ProviderType = providerRegistry.getSyncProvider()

    /**
     * Null when the registry holds no provider for the type.
     */
    fun getProviderName(type: ProviderType): String? =
        providerRegistry.getProvider(type)?.getName()
}
