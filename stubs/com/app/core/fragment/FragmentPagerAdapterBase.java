// Stand-in for androidx.fragment.app.FragmentPagerAdapter (not on Maven Central) under the name the code uses.
package com.app.core.fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class FragmentPagerAdapterBase extends FragmentPagerAdapter {
    public FragmentPagerAdapterBase(FragmentRegistry fragmentManager) {
        super((FragmentManager) fragmentManager);
    }
}
