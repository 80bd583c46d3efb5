package com.app.calls

import com.a.a.W7.w

/**
 * Suspending call that runs StartProgram on the data source of the given CoroutineSource
 * and returns its result.
 */
class StartCoroutine(val source: CoroutineSource) : suspend (w) -> Any? {

    /**
     * The scope argument is ignored; StartProgram's result is returned as this block's value.
     */
    override suspend fun invoke(scope: w): Any? {
        return source.dataSource.StartProgram()
    }
}
