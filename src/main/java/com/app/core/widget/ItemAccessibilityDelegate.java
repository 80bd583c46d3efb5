/*
 * Describes one menu row to accessibility services as a collection item. Its index is derived from
 * the count given at construction, the view types in the host presenter's adapter and whether the
 * header layout has children.
 */
package com.app.core.widget;

import android.view.View;

import com.app.core.accessibility.CollectionItemInfo;
import com.app.core.accessibility.NodeInfo;
import com.app.core.viewcompat.AccessibilityDelegateBase;

public final class ItemAccessibilityDelegate extends AccessibilityDelegateBase {
    public final MenuAdapter host;
    public final int itemCount;
    public final boolean isHierarchical;

    public ItemAccessibilityDelegate(MenuAdapter menuAdapter, int count, boolean hierarchical) {
        this.host = menuAdapter;
        this.itemCount = count;
        this.isHierarchical = hierarchical;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfo nodeInfo) {
        // The base delegate fills the node first, and the collection details set below are added
        // on top of its result.
        this.delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
        int count = this.itemCount;
        int index = 0;
        int position = count;
        InsetsHelper presenter;
        // The row index leaves out preceding items of view type 2 and, when there are no header views, one more row.
        while (true) {
            // presenter is assigned before the exit test, so it is set even when count is 0, and
            // the header check below relies on that. Example: count 5, with view type 2 at indices
            // 1 and 3 and no header views, gives 5 - 2 - 1 = 2.
            presenter = this.host.presenter;
            if (index >= count) {
                break;
            }
            if (presenter.adapter.getItemViewType(index) == 2) {
                position--;
            }
            index++;
        }
        if (presenter.headerLayout.getChildCount() == 0) {
            position--;
        }
        nodeInfo.setCollectionItemInfo(CollectionItemInfo.obtain(position, 1, 1, 1, this.isHierarchical, view.isSelected()));
    }
}
