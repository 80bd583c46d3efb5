package com.soltevik.core.retry

import java.util.concurrent.TimeUnit

/**
 * How often a failed call is repeated and how long to wait before each repeat.
 */
class RetryConfig(val maxRetries: Int, val delay: Long, val unit: TimeUnit)
