// Stand-in for androidx.fragment.app.BackStackRecord (not on Maven Central) under the name the code uses: a transaction on the given manager.
package com.app.core.fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentCommit extends FragmentTransaction {
    public FragmentCommit(FragmentManager manager) {
        super(manager);
    }
}
