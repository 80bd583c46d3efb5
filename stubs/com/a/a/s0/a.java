// Stand-in for androidx.fragment.app.FragmentTransaction under its shrunk name s0.a (not on Maven Central): new a(fm) = fm.beginTransaction().
package com.a.a.s0;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class a extends FragmentTransaction {
    public a(FragmentManager manager) {
        super(manager);
    }
}
