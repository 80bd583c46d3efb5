package com.a.a.t0;

import android.app.Fragment;
import android.util.Log;

/**
 * Stand-in for androidx.fragment.app.strictmode.FragmentStrictMode under its shrunk name t0.d (not on Maven
 * Central): a = the default policy (lax), a(fragment) = the policy that applies, b(violation) = report it.
 * The lax policy only logs when debug logging is on.
 */
public final class d {
    public static final c a = c.LAX;

    public static c a(Fragment fragment) {
        return a;
    }

    public static void b(com.a.a.t0.a violation) {
        if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
            Log.d("FragmentManager", "StrictMode violation in " + violation.fragment.getClass().getName(), violation);
        }
    }
}
