package com.a.a.E7

import com.a.a.D7.f
import com.a.a.F7.h
import com.a.a.L7.p

/**
 * Continuation that invokes the given block with its argument on the first resume
 * and returns the resumed result on the second one.
 */
class b(
    completion: f<*>,
    val m: p<Any?, f<Any?>, Any?>,
    val n: Any?
) : h(completion as f<Any?>) {

    /**
     * Resume state: 0 before the block runs, 1 while awaiting its result, 2 once completed.
     */
    var l = 0

    public override fun s(result: Any?): Any? {
        val label = l
        if (label != 0) {
            if (label != 1) {
                // A third resume is rejected, so the result is delivered once.
                throw IllegalStateException("This coroutine had already completed".toString())
            }
            l = 2
            com.a.a.I2.a.Y(result)
            return result
        }
        l = 1
        com.a.a.I2.a.Y(result)
        return m.i(n, this)
    }
}
