// Stand-in for androidx.viewpager.widget.PagerAdapter under the name PagerAdapterBase (not on Maven Central): only the members this app calls.
package com.app.common.pager;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/** The callbacks that take no container: destroyItem(position, object), finishUpdate(), setPrimaryItem(object). */
public abstract class PagerAdapterBase extends PagerAdapter {
    public abstract void destroyItem(int position, Object object);

    public abstract void finishUpdate();

    public abstract void setPrimaryItem(Object object);

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        destroyItem(position, object);
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        finishUpdate();
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        setPrimaryItem(object);
    }
}
