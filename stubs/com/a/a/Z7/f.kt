package com.a.a.Z7

import kotlinx.coroutines.flow.FlowCollector

// Scrambled name of kotlinx.coroutines.flow.FlowCollector: a = emit.
interface f<T> : FlowCollector<T> {
    suspend fun a(value: T) = emit(value)
}
