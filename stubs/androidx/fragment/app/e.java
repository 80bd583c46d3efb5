// Stand-in for androidx.fragment.app.FragmentStateManager under its shrunk name e (not on Maven Central): only the members this app calls.
package androidx.fragment.app;

import android.os.Bundle;

/** c_2 = its fragment, o() = the fragment's saved state, as the framework manager saves it, in a Bundle. */
public final class e {
    /** the Bundle key of the framework's saved state, which TransactionRecord applies again */
    public static final String STATE = "android:fragment_state";

    public final Fragment c_2;
    private final android.app.FragmentManager manager;

    public e(Fragment fragment, android.app.FragmentManager manager) {
        this.c_2 = fragment;
        this.manager = manager;
    }

    public Bundle o() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(STATE, manager.saveFragmentInstanceState(c_2));
        return bundle;
    }
}
