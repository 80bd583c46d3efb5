/*
 * Forwards a tap on a popup menu item, together with the row id captured when the menu was built,
 * to the owning fragment.
 */
package com.a.a.folder;

import android.view.MenuItem;
import android.widget.PopupMenu;

public final class ContextMenuItemListener implements PopupMenu.OnMenuItemClickListener {


	public final FolderLongClickListener listener;
	
	/**
	 * Id of the long-pressed folder or sudoku row, fixed at construction so the later tap still
	 * knows which row it targets.
	 */
	public final long itemId;

	
	public ContextMenuItemListener(FolderLongClickListener listener, long itemId) {
		this.listener = listener;
		this.itemId = itemId;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.PopupMenu.OnMenuItemClickListener#onMenuItemClick(android.view.MenuItem)
	 */
	@Override
	public final boolean onMenuItemClick(final MenuItem item) {
		final FolderLongClickListener listener = this.listener;
		return listener.fragment.onFolderContextItem(item, this.itemId);
	}
	
}
