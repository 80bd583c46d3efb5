package com.a.a.E7

import com.a.a.D7.f
import com.a.a.D7.k
import com.a.a.L7.p

/**
 * Continuation bound to the given context that invokes the given block with its argument
 * on the first resume and returns the resumed result on the second one.
 */
class c(
    completion: f<*>,
    context: k,
    val o: p<Any?, f<Any?>, Any?>,
    val p: Any?
) : com.a.a.F7.c(completion as f<Any?>, context) {

    /**
     * Resume state: 0 before the block runs, 1 after it started, 2 once its result came back.
     */
    var n = 0

    public override fun s(result: Any?): Any? {
        val label = n
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("This coroutine had already completed".toString())
            }
            n = 2
            com.a.a.I2.a.Y(result)
            return result
        }
        n = 1
        com.a.a.I2.a.Y(result)
        // Passing this as the continuation lets a suspending block resume here at state 1.
        return o.i(p, this)
    }
}
