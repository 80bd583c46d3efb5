/*
 * Ensures a user snapshot can be loaded for the task. It first tries SyncManager.loadSnapshot;
 * only if that returns false does it give the user store a user id when the id is blank, save
 * snapshotStoreB to the session provider's active storage, and then load the snapshot again. The
 * save and the reload each run in their own retry loop that rethrows cancellation, counts failures
 * in a RetryStats, and rethrows the last error once the count reaches that loop's limit.
 */
package com.a.a.cloudoperation

import com.soltevik.app.retry.RetryStats
import com.a.a.revision.Revision
import com.soltevik.app.cloudsync.CloudSyncManager
import com.app.sudoku.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

class RetryingUploader(val task: SyncManager) {

    /**
     * Returns true without touching the store when the first load succeeds; otherwise returns the
     * reload's result, or throws the last error from the save or the reload.
     */
    suspend fun invoke(scope: CoroutineScope): Boolean {
        return if (SyncManager.loadSnapshot(this.task)) {
            true
        } else {
            val userStore = this.task.userStore
            // Locking the store makes the blank check and the assignment one step for threads
            // sharing it, so two callers cannot each write a different id.
            synchronized(userStore) {
                if (userStore.userId.isBlank()) {
                    // A new 20-character random id is made only when the stored one is blank; an
                    // existing id is kept.
                    val randomString = AppUtils.randomString(20)
                    userStore.userId = randomString
                }
            }

            val uploadPolicy = Revision(2)
            var uploadStats: RetryStats? = null
            while (true) {
                try {
                    val provider = (this.task.sessionProvider as CloudSyncManager).activeStorage
                    // check turns a false return from save into an IllegalStateException, so a
                    // save that returns false goes through the same retry path as one that throws.
                    check(this.task.snapshotStoreB.save(provider)) { "User id snapshot not saved" }
                } catch (e: Throwable) {
                    // Cancellation is rethrown before any counting, so a cancelled coroutine stops
                    // instead of being treated as a failed attempt.
                    if (e is CancellationException) {
                        throw e
                    }
                    if (uploadStats == null) {
                        uploadStats = RetryStats()
                        uploadStats.attempts = 0
                        uploadStats.lastDelay = 0L
                        uploadStats.totalDelay = 0L
                    }
                    val attempts = uploadStats.attempts
                    val limit = uploadPolicy
                    // -1 stops retrying, 0 retries without waiting
                    val retryDelay = if (attempts >= limit.revision) -1L else 0L
                    if (retryDelay == -1L) {
                        throw e
                    }
                    if (retryDelay == 0L) {
                        uploadStats.attempts++
                        uploadStats.lastDelay = 0L
                        continue
                    }
                    delay(retryDelay)
                    uploadStats.attempts++
                    uploadStats.lastDelay = retryDelay
                    uploadStats.totalDelay += retryDelay
                    continue
                }
                // Reached only when save returns true; otherwise the loop is left only by a throw.
                break
            }

            val snapshotPolicy = Revision(3)
            var snapshotStats: RetryStats? = null
            var snapshot = false
            while (true) {
                try {
                    // The reload starts only after the save loop has finished without throwing.
                    snapshot = SyncManager.loadSnapshot(this.task)
                    break
                } catch (e: Throwable) {
                    if (e is CancellationException) {
                        throw e
                    }
                    if (snapshotStats == null) {
                        snapshotStats = RetryStats()
                        snapshotStats.attempts = 0
                        snapshotStats.lastDelay = 0L
                        snapshotStats.totalDelay = 0L
                    }
                    val attempts = snapshotStats.attempts
                    val limit = snapshotPolicy
                    // -1 stops retrying, 0 retries without waiting
                    val retryDelay = if (attempts >= limit.revision) -1L else 0L
                    if (retryDelay == -1L) {
                        throw e
                    }
                    if (retryDelay == 0L) {
                        snapshotStats.attempts++
                        snapshotStats.lastDelay = 0L
                        continue
                    }
                    delay(retryDelay)
                    snapshotStats.attempts++
                    snapshotStats.lastDelay = retryDelay
                    snapshotStats.totalDelay += retryDelay
                }
            }

            snapshot
        }

    }

}
