package androidx.fragment.app;

/**
 * Stand-in for androidx.fragment.app.FragmentManager (not on Maven Central): only the members this app calls,
 * handed on to the activity's android.app.FragmentManager.
 */
public class FragmentManager implements com.app.core.fragment.FragmentRegistry {
    public final android.app.FragmentManager fm;
    /** retained fragments: c(fragment) keeps it across configuration changes */
    public final Retained N = new Retained();
    /** the fragments added through pager transactions (TransactionRecord), by id */
    public FragmentStore c_2 = new FragmentStore();

    public static final class Retained {
        public void c(Fragment fragment) {
            fragment.setRetainInstance(true);
        }
    }

    public FragmentManager(android.app.FragmentManager fm) {
        this.fm = fm;
    }

    public Fragment findFragmentByTag(String tag) {
        android.app.Fragment fragment = fm.findFragmentByTag(tag);
        return fragment instanceof Fragment ? (Fragment) fragment : null;
    }

    public final Fragment E(String tag) {
        return findFragmentByTag(tag);
    }

    public final Fragment Z(String tag) {
        return findFragmentByTag(tag);
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** throwException */
    public final void f0(RuntimeException e) {
        throw e;
    }

    public boolean executePendingTransactions() {
        return fm.executePendingTransactions();
    }
}
