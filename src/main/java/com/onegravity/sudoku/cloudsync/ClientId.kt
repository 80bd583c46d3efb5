package com.onegravity.sudoku.cloudsync

import com.di.modules.Logger2 as Logger
import com.di.modules.Settings as Preferences
import com.app.sudoku.util.AppUtils
import com.a.a.settings.Prefs
import com.onegravity.sudoku.setting.SyncSetting

import javax.inject.Inject

/**
 * Manages the Client ID.
 */
class ClientId @Inject constructor(
    private val logger: Logger,
    private val preferences: Preferences
) {

    private companion object {
        const val TAG = "sudoku"
    }

    /**
     * Caches the unique client id of the device / client instance / application
     */
    private var cachedClientId: String? = null

    /**
     * Synchronized so that concurrent first reads don't each generate and store a different id.
     */
    val clientId: String
        @Synchronized get() {
            return cachedClientId ?: run {
                val setting = SyncSetting.CLOUD_SYNC_CLIENT_ID
                var id = Prefs.getString(setting)
                // An empty stored value triggers generation. The new 8-character id is saved
                // immediately with saveChange true.
                if (id.isEmpty()) {
                    id = AppUtils.randomString(8)
                    cachedClientId = id
                    Prefs.putString(setting, id, true)
                    logger.info(TAG, "new clientId: $id")
                }
                return@run id
            }
        }

    /**
     * The client id under the name the sync queue reads it by.
     */
    fun getId(): String = clientId

}
