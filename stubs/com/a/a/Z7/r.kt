package com.a.a.Z7

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Scrambled name of kotlinx-coroutines' SafeFlow (flow { }): runs the block with the collector as an f.
class r<T>(block: suspend (f<T>) -> Unit) : Flow<T> by flow({
    val collector = this
    block(object : f<T> {
        override suspend fun emit(value: T) = collector.emit(value)
    })
})
