package com.onegravity.sudoku.cloudsync

import com.a.a.H5.k
import com.a.a.h4.b
import com.app.lib.application.Logger
import com.app.lib.application.Preferences
import com.app.lib.util.StringUtil
import com.app.lib.util.TimeUtil
import com.onegravity.sudoku.setting.SyncSetting

import javax.inject.Inject

/**
 * Manages access to the user id.
 */
class UserId @Inject constructor(
    private val preferences: Preferences,
    internal val logger: Logger
) {

    /**
     * The ID which was read from the preferences on startup.
     */
    private val storedUserId = preferences.getString(SyncSetting.CLOUD_SYNC_USER_ID)

    /**
     * The ID which is currently active.
     *
     * Starts with [storedUserId] and is changed through [updateUserId].
     */
    private var userId by UserIdObserver(storedUserId, storedUserId, this)

    internal val events = b.o<String>()

    val userIdChanges: k<String> get() = events

    init {
        // emit the initial user id
        events.e(userId)
    }

    /**
     * Unsynchronized; every public caller below holds the lock.
     */
    private fun readUserId() = userId

    /**
     * USERID_LAST_LOADED is zeroed without saving. updateUserId then stores an empty id and calls
     * save.
     */
    @Synchronized
    fun resetUserId() {
        preferences.setLong(SyncSetting.USERID_LAST_LOADED, 0, false)
        updateUserId("")
    }

    /**
     * Generates a user id if there is no user id, yet.
     */
    @Synchronized
    fun ensureUserId() {
        val id = readUserId()
        // isBlank, so a whitespace-only id also counts as missing and is replaced by a
        // 20-character one.
        if (id.isBlank()) {
            updateUserId(StringUtil.getUniqueString(20))
        }
    }

    /**
     * Returns the user id which is currently active.
     */
    @Synchronized
    fun getUserId2(): String = readUserId()

    /**
     * Stores the user id in the preferences and makes it the active one.
     */
    @Synchronized
    fun updateUserId(userId: String) {
        // Preferences are written before the property is assigned, so the change callback only
        // fires for a value already stored. Passing the current id still refreshes
        // USERID_LAST_MODIFIED but reports no change.
        preferences.setString(SyncSetting.CLOUD_SYNC_USER_ID, userId, false)
        preferences.setLong(SyncSetting.USERID_LAST_MODIFIED, TimeUtil.now(), false)
        preferences.save(false)

        this.userId = userId
    }
}
