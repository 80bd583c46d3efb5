package androidx.fragment.app;

import androidx.activity.ComponentActivity;

/**
 * Stand-in for androidx.fragment.app.FragmentActivity (not on Maven Central): only the members this app calls.
 * Fragments run on the activity's android.app.FragmentManager.
 */
public class FragmentActivity extends ComponentActivity {
    private FragmentManager supportFragmentManager;

    public FragmentManager getSupportFragmentManager() {
        if (supportFragmentManager == null) {
            supportFragmentManager = new FragmentManager(getFragmentManager());
        }
        return supportFragmentManager;
    }

    /** getSupportFragmentManager */
    public final FragmentManager v() {
        return getSupportFragmentManager();
    }
}
