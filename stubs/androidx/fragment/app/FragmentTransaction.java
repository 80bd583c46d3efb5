/*
 * Each method hands on to a framework android.app.FragmentTransaction begun in the constructor,
 * whereas androidx transactions record their own operations for the androidx FragmentManager.
 */
package androidx.fragment.app;

/**
 * Stand-in for androidx.fragment.app.FragmentTransaction (not on Maven Central): only the members this app
 * calls, handed on to an android.app.FragmentTransaction.
 */
public class FragmentTransaction {
    public final FragmentManager manager;
    public final android.app.FragmentTransaction tx;

    public FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
        this.tx = manager.fm.beginTransaction();
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        tx.add(fragment, tag);
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        tx.add(containerViewId, fragment, tag);
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        tx.replace(containerViewId, fragment, tag);
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        tx.remove(fragment);
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        tx.attach(fragment);
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        tx.detach(fragment);
        return this;
    }

    public void commitNowAllowingStateLoss() {
        tx.commitNowAllowingStateLoss();
    }

    public int commit() {
        return tx.commit();
    }

    public int commitAllowingStateLoss() {
        return tx.commitAllowingStateLoss();
    }
}
