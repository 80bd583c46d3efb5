package com.soltevik.core.fcm

/**
 * Tells the user's other clients that games or settings changed.
 */
interface OperationStore {
    fun sendSyncMessage()

    fun sendResetMessage()
}
