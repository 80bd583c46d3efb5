package com.a.a.prefs

import java.util.Collections
import java.util.LinkedHashMap

// Hands a mutable copy of the preferences to the block and returns that copy
internal class CopyPreferencesLambda(private val block: suspend MutablePreferences.() -> Unit) : suspend (MutablePreferences) -> MutablePreferences {

    override suspend operator fun invoke(state: MutablePreferences): MutablePreferences {
        val map = Collections.unmodifiableMap(state.preferencesMap)
        // The new LinkedHashMap keeps key order and starts uncommitted, so the block's edits never
        // touch the incoming state.
        val copy = MutablePreferences(LinkedHashMap(map), false)
        block(copy)
        return copy
    }
}
