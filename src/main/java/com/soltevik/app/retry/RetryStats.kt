package com.soltevik.app.retry

/**
 * Counts the attempts of a retried step and the delays waited so far.
 */
class RetryStats {
    var attempts: Int = 0
    var lastDelay: Long = 0L
    var totalDelay: Long = 0L
}
