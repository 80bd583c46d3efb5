/*
 * Backs the cloud sync settings screen. Three sync switches are read from and written to
 * Preferences under SyncSetting keys, provider sign-in states are fetched from the registry on
 * each request, and the chosen provider is held only in this object.
 */
package com.onegravity.sudoku.cloudsync.viewmodel

import com.a.a.H5.k
import com.a.a.S5.m
import com.onegravity.sudoku.cloudsync.provider.ProviderType
import com.onegravity.sudoku.setting.SyncSetting
import com.soltevik.app.registry.ProviderRegistry
import com.soltevik.app.util.Preferences
import javax.inject.Inject

class SettingsViewModel @Inject constructor(
    private val preferences: Preferences,
    private val providerRegistry: ProviderRegistry
) {
    /**
     * Starts as NONE and is never persisted, so a new instance has no earlier choice.
     */
    private var selectedProvider = ProviderType.NONE

    /**
     * Passes the registry's active providers to m together with providerStateFor, which reads each
     * provider's signed-in state from the registry.
     */
    fun getProviderStates(): k<ProviderStatus> =
        m<ProviderType, ProviderStatus>(providerRegistry.getActiveProviders()) { providerStateFor(it) }

    fun getSelectedProvider(): ProviderType = selectedProvider

    fun setSelectedProvider(providerType: ProviderType) {
        selectedProvider = providerType
    }

    fun isCloudSyncEnabled(): Boolean = preferences.getBoolean(SyncSetting.CLOUD_SYNC_ENABLED)
    fun setCloudSyncEnabled(enabled: Boolean) {
        preferences.putBoolean(SyncSetting.CLOUD_SYNC_ENABLED, enabled, true)
    }

    fun isPuzzlesSyncEnabled(): Boolean = preferences.getBoolean(SyncSetting.CLOUD_SYNC_PUZZLES_ENABLED)
    fun setPuzzlesSyncEnabled(enabled: Boolean) {
        preferences.putBoolean(SyncSetting.CLOUD_SYNC_PUZZLES_ENABLED, enabled, true)
    }

    fun isSettingsSyncEnabled(): Boolean = preferences.getBoolean(SyncSetting.CLOUD_SYNC_SETTINGS_ENABLED)
    fun setSettingsSyncEnabled(enabled: Boolean) {
        preferences.putBoolean(SyncSetting.CLOUD_SYNC_SETTINGS_ENABLED, enabled, true)
    }

    data class ProviderStatus(val providerType: ProviderType, val isSignedIn: Boolean) {
        /**
         * Prints as Provider(...) rather than the class name, e.g. Provider(providerType=NONE,
         * isSignedIn=false).
         */
        override fun toString(): String = "Provider(providerType=$providerType, isSignedIn=$isSignedIn)"
    }

    /**
     * A type with no registered provider, or whose isSignedIn() is not true, counts as signed out.
     */
    private fun providerStateFor(providerType: ProviderType): ProviderStatus =
        ProviderStatus(providerType, providerRegistry.getProvider(providerType)?.isSignedIn() == true)
}
