/*
 * Keeps track of which of three fixed cloud storage backends is active, persists that choice in
 * preferences, and republishes each backend's events on one shared stream. activateProvider and
 * resumeActiveProvider both go through switchProvider, which disconnects the old backend and
 * starts connecting the new one. Each backend reports the outcome on its own event stream, which
 * onProviderEvent consumes: it updates activePro, stores the backend name and forwards the event.
 * The forwarded stream is also observed internally by logForwardedEvent, which sets or clears
 * switchInProgress. resumeActiveProvider reads that flag.
 */
package com.onegravity.sudoku.cloudsync.provider.registry

import android.app.Activity
import android.content.Context
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.onegravity.sudoku.application.Config
import com.onegravity.sudoku.cloudsync.provider.ProviderType
import com.onegravity.sudoku.setting.SyncSetting
import com.soltevik.core.box.BoxProvider
import com.soltevik.core.cloud.CloudProvider
import com.soltevik.core.cloud.ProviderActivated
import com.soltevik.core.cloud.ProviderEvent
import com.soltevik.core.cloud.ProviderFailed
import com.soltevik.core.cloud.ProviderReset
import com.soltevik.core.cloud.ProviderSwitched
import com.soltevik.core.common.Logger
import com.soltevik.core.common.Preferences
import com.soltevik.core.dropbox.DropboxProvider
import com.soltevik.core.googledrive.GoogleDriveProvider
import com.soltevik.core.provider.ProviderInstance
import com.soltevik.core.registry.ProviderRegistry
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.properties.Delegates

class ProviderRegistryImpl @Inject constructor(
    private val preferences: Preferences,
    private val logger: Logger,
    config: Config,
    context: Context
) : ProviderRegistry {

    // provider instances
    private val googleDriveProvider = GoogleDriveProvider(
        logger      = logger,
        context     = context,
        config      = config)
    private val dropboxProvider = DropboxProvider(
        logger      = logger,
        context     = context,
        config      = config)
    private val boxProvider = BoxProvider(logger, context)

    private val providers = arrayListOf<CloudProvider>(
            googleDriveProvider,
            dropboxProvider,
            boxProvider
    )

    // providers by type
    private val providersByType = hashMapOf<ProviderType, CloudProvider?>(
        ProviderType.NONE to null,
        ProviderType.GOOGLE_DRIVE to googleDriveProvider,
        ProviderType.DROPBOX to dropboxProvider,
        ProviderType.BOX to boxProvider
    )

    // initially active provider, as stored in the settings
    private val initialProviderType = preferences[SyncSetting.CLOUD_SYNC_PROVIDER_ACTIVE].let { activeName ->
        ProviderType
            .values()
            .firstOrNull { it.name.equals(activeName, true) }
            ?: ProviderType.NONE
    }

    // current active provider subject
    private val activeProviders = BehaviorRelay.create<ProviderType>()
        .apply { accept(initialProviderType) }

    // current active providers observable
    override val activeProvidersObservable: Observable<ProviderType>
        get() = activeProviders

    // current active provider, emitted only when it changes
    private var activePro by Delegates.observable(initialProviderType) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            activeProviders.accept(newValue)
        }
    }

    override val activeProviderType: ProviderType
        get() = activePro

    /**
     * The result follows activePro the same way as providersByType, so NONE yields null.
     */
    override val activeProviderInstance: ProviderInstance?
        get() = when (activePro) {
            ProviderType.GOOGLE_DRIVE -> googleDriveProvider
            ProviderType.DROPBOX      -> dropboxProvider
            ProviderType.BOX          -> boxProvider
            else                      -> null
        }

    override fun getProvider(providerType: ProviderType): CloudProvider? {
        return providersByType[providerType]
    }

    /**
     * This returns the backing list itself, not a copy.
     */
    override fun getProviders(): Collection<CloudProvider> = providers

    private val events = PublishRelay.create<ProviderEvent>()

    private val switchInProgress = AtomicBoolean(false)

    /**
     * The logging subscription is set up before the backend streams are subscribed, so every
     * forwarded event also updates switchInProgress.
     */
    init {
        events.subscribe { logForwardedEvent(it) }

        providers.forEach { provider ->
            val providerEvents = provider.events
            providerEvents
                .doOnNext { onProviderEvent(it) }
                .subscribe()
        }
    }

    override fun activateProvider(activity: Activity, providerType: ProviderType) {
        switchProvider(activity, providerType, true)
    }

    private fun switchProvider(activity: Activity, providerType: ProviderType, forceSwitch: Boolean) {
        val newProvider = providersByType[providerType]
        val connected = newProvider?.isConnected ?: false
        val connecting = newProvider?.isConnecting ?: false
        // Unknown types, NONE, and a backend that is already connected or connecting all stop
        // here. A connected backend gets a ProviderActivated pushed straight into events. That
        // skips onProviderEvent, so activePro and the preference stay as they are, but
        // switchInProgress is still set.
        if (newProvider == null || providerType == ProviderType.NONE || connected || connecting) {
            if (newProvider != null && connected) {
                events.accept(ProviderActivated(newProvider))
            }
            return
        }

        try {
            val oldProvider = getProvider(activePro)

            // disconnect old provider
            if (oldProvider?.isConnected == true && newProvider.type != oldProvider.type) {
                oldProvider.disconnect()
            }

            activePro = ProviderType.NONE
            // The delegate emits only on change, so this explicit accept makes sure NONE is
            // published even when activePro was already NONE.
            activeProviders.accept(activePro)

            // connect new provider
            newProvider.connect(
                activity,
                forceSwitch,
                (oldProvider == null || newProvider.type != oldProvider.type)
            )

        } catch (e: Exception) {
            // A failure is pushed straight into events rather than through onProviderEvent.
            // activePro therefore stays NONE and the stored preference is left untouched, while
            // switchInProgress is cleared.
            logger.error(TAG, e.message ?: "", e)
            events.accept(ProviderFailed(newProvider, e.message ?: ""))
        }
    }

    /**
     * Only logForwardedEvent touches switchInProgress: a forwarded ProviderActivated sets it and
     * a forwarded ProviderReset or ProviderFailed clears it. While it is set, this method does nothing.
     */
    override fun resumeActiveProvider(activity: Activity) {
        if (!switchInProgress.get()) {
            switchProvider(activity, activePro, false)
        }
    }

    private fun logForwardedEvent(event: ProviderEvent) {
        logger.info(TAG, "forwarding event: ${event.javaClass.simpleName} ${event.provider.javaClass.simpleName}")
        if (event is ProviderActivated) {
            switchInProgress.set(true)
        } else if (event is ProviderReset || event is ProviderFailed) {
            switchInProgress.set(false)
        }
    }

    private fun onProviderEvent(event: ProviderEvent) {
        // This when is an expression with no else branch, so it compiles only if these four cases
        // cover every ProviderEvent subtype.
        val newActiveProviderType = when (event) {
            is ProviderActivated, is ProviderSwitched -> event.provider.type
            is ProviderReset, is ProviderFailed       -> ProviderType.NONE
        }

        activePro = newActiveProviderType
        // For NONE the map holds null, so null is stored as the active provider name.
        val providerName = providersByType[activePro]?.type?.name
        preferences.put(SyncSetting.CLOUD_SYNC_PROVIDER_ACTIVE, providerName, true)

        events.accept(event)
    }

    override val eventObservable: Observable<ProviderEvent>
        get() = events

    companion object {
        private const val TAG = "sudoku"
    }

}
