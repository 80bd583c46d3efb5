package com.a.a.Y5;

import android.content.ComponentCallbacks;

import com.app.core.common.GeneralUtils;

// Stand-in for koin-android's ComponentCallbacks.getKoinScope() (AAR, not on Maven Central): the project's GeneralUtils.getKoinScope.
public final class s {
    public static com.a.a.R8.a j(ComponentCallbacks componentCallbacks) {
        return GeneralUtils.getKoinScope(componentCallbacks);
    }
}
