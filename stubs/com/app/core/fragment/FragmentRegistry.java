// Stand-in for androidx.fragment.app.FragmentManager's type (not on Maven Central) under the name the code uses: the FragmentManager stand-in implements it.
package com.app.core.fragment;

public interface FragmentRegistry {
}
