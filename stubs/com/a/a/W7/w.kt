package com.a.a.W7

// Scrambled name of kotlinx.coroutines.CoroutineScope (for the Kotlin files).
typealias w = kotlinx.coroutines.CoroutineScope
