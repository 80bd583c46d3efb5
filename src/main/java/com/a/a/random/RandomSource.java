/*
 * Static setup creates the shared serialized singleton and picks the default provider.
 */
package com.a.a.random;

import com.app.core.platform.PlatformRandomProvider;
import com.app.core.platform.SdkVersion;

public abstract class RandomSource {
    public static final SerializedProxy SERIALIZED;
    public static final RandomProvider DEFAULT;

    static {
        SerializedProxy serializedProxy = new SerializedProxy();
        SERIALIZED = serializedProxy;
        // A null version also gets the platform provider; version 33 gets the thread-local one,
        // and 34 gets the platform one.
        Integer version = SdkVersion.value;
        // Thread-local fallback below version 34
        DEFAULT = version != null && version.intValue() < 34 ? new ThreadLocalRandomProvider() : new PlatformRandomProvider();
    }
}
