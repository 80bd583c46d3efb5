package com.a.a.s0;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for androidx.fragment.app.ListFragment under its shrunk name s0.L (not on Maven Central):
 * f0() = ensureList finds android.R.id.list in the fragment's view and keeps it in m0.
 */
public class L extends Fragment {
    public ListView m0;

    public final void f0() {
        if (m0 != null) {
            return;
        }
        View root = getView();
        if (root == null) {
            throw new IllegalStateException("Content view not yet created");
        }
        View list = root instanceof ListView ? root : root.findViewById(android.R.id.list);
        if (!(list instanceof ListView)) {
            throw new RuntimeException("Your content must have a ListView whose id attribute is 'android.R.id.list'");
        }
        m0 = (ListView) list;
    }

    @Override
    public void onDestroyView() {
        m0 = null;
        super.onDestroyView();
    }
}
