package com.onegravity.sudoku.cloudsync

import io.reactivex.Observable
import com.jakewharton.rxrelay2.BehaviorRelay
import com.di.modules.Logger2 as Logger
import com.di.modules.Settings as Preferences
import com.app.sudoku.util.AppUtils
import com.app.sudoku.util.NtpClient
import com.a.a.settings.Prefs
import com.onegravity.sudoku.setting.SyncSetting

import javax.inject.Inject

/**
 * Manages access to the user id.
 */
class UserId @Inject constructor(
    internal val logger: Logger,
    private val preferences: Preferences
) {

    /**
     * The ID which was read from the preferences on startup.
     */
    private val storedUserId = Prefs.getString(SyncSetting.CLOUD_SYNC_USER_ID)

    /**
     * The ID which is currently active.
     *
     * Starts with [storedUserId] and is changed through [updateUserId].
     */
    private var activeUserId by UserIdObserver(storedUserId, storedUserId, this)

    internal val events = BehaviorRelay.create<String>()

    @JvmField val userChanges: Observable<String> = events

    init {
        // emit the initial user id
        events.accept(activeUserId)
    }

    /**
     * Unsynchronized; every public caller below holds the lock.
     */
    private fun readUserId() = activeUserId

    /**
     * USERID_LAST_LOADED is zeroed without saving. updateUserId then stores an empty id and calls
     * save.
     */
    @Synchronized
    fun resetUserId() {
        Prefs.putLong(SyncSetting.USERID_LAST_LOADED, 0, false)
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
            updateUserId(AppUtils.randomString(20))
        }
    }

    /**
     * Returns the user id which is currently active.
     */
    @Synchronized
    fun getUserId2(): String = readUserId()

    /**
     * The active user id; setting it stores it as updateUserId does.
     */
    var userId: String
        @Synchronized get() = readUserId()
        @Synchronized set(value) = updateUserId(value)

    /**
     * Stores the user id in the preferences and makes it the active one.
     */
    @Synchronized
    fun updateUserId(userId: String) {
        // Preferences are written before the property is assigned, so the change callback only
        // fires for a value already stored. Passing the current id still refreshes
        // USERID_LAST_MODIFIED but reports no change.
        Prefs.putString(SyncSetting.CLOUD_SYNC_USER_ID, userId, false)
        Prefs.putLong(SyncSetting.USERID_LAST_MODIFIED, NtpClient.elapsedSinceSync(), false)
        Prefs.commit(false)

        this.activeUserId = userId
    }
}
