// Stand-in for androidx.fragment.app.FragmentStore (not on Maven Central): only the members this app calls.
package androidx.fragment.app;

import java.util.HashMap;

/**
 * l = the state managers of the active fragments by fragment id (Fragment.p), g(who) = the active
 * fragment with that id. Only pager transactions (TransactionRecord) record fragments here.
 */
public final class FragmentStore {
    public final HashMap<String, e> l = new HashMap<>();

    public Fragment g(String who) {
        e stateManager = l.get(who);
        return stateManager != null ? stateManager.c_2 : null;
    }
}
