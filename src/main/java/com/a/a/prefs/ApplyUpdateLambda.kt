package com.a.a.prefs

// Runs the update body and marks the preferences it returns as committed
internal class ApplyUpdateLambda(private val body: suspend (MutablePreferences) -> MutablePreferences) : suspend (MutablePreferences) -> MutablePreferences {

    override suspend operator fun invoke(state: MutablePreferences): MutablePreferences {
        val updated = body(state)
        // The flag is set on whatever the body returns, which need not be the state passed in.
        updated.committed.set(true)
        return updated
    }
}
