// Stand-in for androidx.fragment.app.BackStackRecord under the name TransactionRecord (not on Maven Central): only the members this app calls.
package com.app.common.fragment;

import android.app.Fragment.SavedState;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.e;

/**
 * Operations queue on a framework transaction that the manager runs (manager.B); added fragments are
 * recorded in the manager's store, and a fragment's l_2 state is applied when it is added.
 */
public final class TransactionRecord {
    public final HostFragmentManager manager;
    public boolean addToBackStack;
    public boolean allowAddToBackStack = true;
    final android.app.FragmentTransaction tx;

    public TransactionRecord(FragmentManager manager) {
        this.manager = new HostFragmentManager(manager);
        this.tx = manager.fm.beginTransaction();
    }

    /** op 1 = add */
    public void addOperation(int containerViewId, Fragment fragment, String tag, int op) {
        if (fragment.l_2 != null) {
            fragment.setInitialSavedState((SavedState) fragment.l_2.getParcelable(e.STATE));
        }
        tx.add(containerViewId, fragment, tag);
        manager.c_2.l.put(fragment.p, new e(fragment, manager.fm));
    }

    public void remove(Fragment fragment) {
        tx.remove(fragment);
        manager.c_2.l.remove(fragment.p);
    }
}
