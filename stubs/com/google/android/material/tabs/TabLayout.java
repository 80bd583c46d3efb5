package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.google.android.material.tabs.TabLayout (not on Maven Central): only the members this app
 * calls. A row of tab labels; a tap selects the tab and tells the listeners. Shrunk names: l_2 = the tabs,
 * k() = newTab, b(tab) = addTab, j(i) = getTabAt, a(listener) = addOnTabSelectedListener.
 */
public class TabLayout extends LinearLayout {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;
    public static final int GRAVITY_FILL = 0;
    public static final int GRAVITY_CENTER = 1;

    public interface OnTabSelectedListener {
        void onTabSelected(b tab);

        void onTabUnselected(b tab);

        void onTabReselected(b tab);
    }

    /** TabLayout.Tab: the tab type under its readable name. */
    public static class Tab extends b {
        public Tab setText(CharSequence text) {
            b(text);
            return this;
        }

        public Tab setText(int resId) {
            return setText(parent.getResources().getText(resId));
        }
    }

    /** Selects the pager's page of each tab that is selected. */
    public static class ViewPagerOnTabSelectedListener implements OnTabSelectedListener {
        private final ViewPager viewPager;

        public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onTabSelected(b tab) {
            viewPager.setCurrentItem(tab.d);
        }

        @Override
        public void onTabUnselected(b tab) {
        }

        @Override
        public void onTabReselected(b tab) {
        }
    }

    /** Selects the tab of each page that the pager shows. */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final TabLayout tabLayout;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        /**
         * Nothing happens while the pager scrolls, unlike the library, which slides its selection
         * indicator with the page offset; this stub draws no indicator at all.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (position != tabLayout.getSelectedTabPosition() && position < tabLayout.getTabCount()) {
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    public final ArrayList<b> l_2 = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private b selected;
    private int tabMode = MODE_FIXED;
    private int tabGravity = GRAVITY_FILL;

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.view = new TextView(getContext());
        tab.view.setGravity(Gravity.CENTER);
        tab.view.setClickable(true);
        tab.view.setOnClickListener(v -> selectTab(tab));
        return tab;
    }

    public final b k() {
        return newTab();
    }

    public void addTab(b tab) {
        tab.d = l_2.size();
        l_2.add(tab);
        addView(tab.view, new LayoutParams(tabGravity == GRAVITY_FILL ? 0 : LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, tabGravity == GRAVITY_FILL ? 1f : 0f));
        if (selected == null) {
            selectTab(tab);
        }
    }

    public final void b(b tab) {
        addTab(tab);
    }

    public b getTabAt(int index) {
        return index < 0 || index >= l_2.size() ? null : l_2.get(index);
    }

    public final b j(int index) {
        return getTabAt(index);
    }

    public int getTabCount() {
        return l_2.size();
    }

    public int getSelectedTabPosition() {
        return selected != null ? selected.d : -1;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // A listener added twice is kept twice here and is then called twice per event, unlike the
        // library, which skips a listener it already holds.
        listeners.add(listener);
    }

    public final void a(OnTabSelectedListener listener) {
        addOnTabSelectedListener(listener);
    }

    public void selectTab(b tab) {
        b previous = selected;
        if (previous == tab) {
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabReselected(tab);
            }
            return;
        }
        selected = tab;
        for (b each : l_2) {
            each.view.setSelected(each == tab);
        }
        if (previous != null) {
            // Listeners run in the order they were added, whereas the library walks its listener
            // list from last to first.
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabUnselected(previous);
            }
        }
        if (tab != null) {
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabSelected(tab);
            }
        }
    }

    public void setTabMode(int mode) {
        // The mode is only stored: tabs are always laid out in one row sized by gravity, with no
        // scrolling.
        tabMode = mode;
    }

    public int getTabMode() {
        return tabMode;
    }

    public void setTabGravity(int gravity) {
        tabGravity = gravity;
        for (b tab : l_2) {
            LayoutParams params = (LayoutParams) tab.view.getLayoutParams();
            params.width = gravity == GRAVITY_FILL ? 0 : LayoutParams.WRAP_CONTENT;
            params.weight = gravity == GRAVITY_FILL ? 1f : 0f;
            tab.view.setLayoutParams(params);
        }
    }
}
