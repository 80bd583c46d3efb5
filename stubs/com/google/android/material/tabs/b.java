package com.google.android.material.tabs;

import android.widget.TextView;

/**
 * Stand-in for com.google.android.material.tabs.TabLayout.Tab under its shrunk name b (not on Maven Central):
 * d = position, b(text) = setText.
 */
public class b {
    public TabLayout parent;
    public TextView view;
    public CharSequence text;
    public int d = -1;

    public b b(CharSequence text) {
        this.text = text;
        if (view != null) {
            view.setText(text);
        }
        return this;
    }

    public CharSequence getText() {
        return text;
    }

    public int getPosition() {
        return d;
    }

    public boolean isSelected() {
        return parent != null && parent.getSelectedTabPosition() == d;
    }

    public void select() {
        parent.selectTab(this);
    }
}
