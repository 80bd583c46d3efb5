package com.onegravity.sudoku.cloudsync

import com.app.lib.application.Logger
import com.app.lib.application.Preferences
import com.app.lib.util.StringUtil
import com.onegravity.sudoku.setting.SyncSetting

import javax.inject.Inject

/**
 * Manages the Client ID.
 */
class ClientId @Inject constructor(
    private val preferences: Preferences,
    private val logger: Logger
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
                var id = preferences.getString(setting)
                // An empty stored value triggers generation. The new 8-character id is saved
                // immediately with saveChange true.
                if (id.isEmpty()) {
                    id = StringUtil.getUniqueString(8)
                    cachedClientId = id
                    preferences.setString(setting, id, true)
                    logger.info(TAG, "new clientId: $id")
                }
                return@run id
            }
        }

}
