/*
 * Error consumer for purchase lookups that hands f.e a fixed message and ignores the throwable
 * itself.
 */
package com.onegravity.sudoku.billing

import com.a.a.h1.f
import io.reactivex.functions.Consumer

internal object ProductNotFoundLogger : Consumer<Throwable> {

    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        f.e("1gravity", "purchase: product not found")
    }

}
