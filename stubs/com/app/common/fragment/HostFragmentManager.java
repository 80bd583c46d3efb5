// Stand-in for androidx.fragment.app.FragmentManager under the name HostFragmentManager (not on Maven Central): only the members this app calls.
package com.app.common.fragment;

import androidx.fragment.app.FragmentManager;

/** The manager of a TransactionRecord; B(record, allowStateLoss) = execSingleAction, which runs the record now. */
public class HostFragmentManager extends FragmentManager {
    public HostFragmentManager(FragmentManager manager) {
        super(manager.fm);
        c_2 = manager.c_2;
    }

    public final void B(TransactionRecord record, boolean allowStateLoss) {
        if (allowStateLoss) {
            record.tx.commitNowAllowingStateLoss();
        } else {
            record.tx.commitNow();
        }
    }
}
