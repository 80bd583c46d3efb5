package com.soltevik.core.retry

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * For retryWhen: repeats after [RetryConfig.delay] up to [RetryConfig.maxRetries] times, then
 * passes the last error on.
 */
class RetryPolicy(private val config: RetryConfig) : Function<Flowable<Throwable>, Publisher<*>> {

    override fun apply(errors: Flowable<Throwable>): Publisher<*> {
        var retries = 0
        return errors.flatMap { error ->
            if (++retries > config.maxRetries) Flowable.error<Long>(error)
            else Flowable.timer(config.delay, config.unit)
        }
    }
}
