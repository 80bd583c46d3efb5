/*
 * Builds and shows a popup context menu when a row of the fragment's expandable folder list is
 * long-pressed. Folder rows get the folder menu, minus the delete and create or generate sudoku
 * items for predefined folders, and sudoku rows get the sudoku menu; the chosen item then goes
 * through ContextMenuItemListener with the row's id.
 */
package com.a.a.folder;

import android.app.Activity;
import android.database.Cursor;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.PopupMenu;

import com.app.core.storage.SavedGame;
import com.app.core.storage.SudokuDatabase;
import com.app.resources.MenuId;
import com.app.resources.ViewId;

public final class FolderLongClickListener implements AdapterView.OnItemLongClickListener {

	public final SudokuManageFragment fragment;

	public FolderLongClickListener(SudokuManageFragment fragment) {
		this.fragment = fragment;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.AdapterView$OnItemLongClickListener#onItemLongClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public final boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		final SudokuManageFragment fragment = this.fragment;
		fragment.f0();

		// The flat list position is turned into a packed position so group (folder) and child
		// (sudoku) rows can be told apart and located.
		final long packedPos = ((ExpandableListView) fragment.m0).getExpandableListPosition(position);
		final int groupPos = ExpandableListView.getPackedPositionGroup(packedPos);
		final int childPos = ExpandableListView.getPackedPositionChild(packedPos);

		// Type 0 is a group row, whose id comes from the folder cursor; otherwise the id comes
		// from the adapter's child at that group and child position.
		long itemId = ExpandableListView.getPackedPositionType(packedPos) == 0 ? fragment.folderAdapter.folderCursor
				.getItemId(groupPos) : fragment.folderAdapter.getChildId(groupPos, childPos);

		// popup menu anchored at the long-pressed row
		final PopupMenu menu = new PopupMenu(fragment.j(), view);
		final Menu menuItems = menu.getMenu();

		final int positionType = ExpandableListView.getPackedPositionType(packedPos);
		final boolean isFolder = positionType == 0;
		final boolean isSudoku = positionType == 1;
		Activity context = fragment.j();
		// With no activity no menu is inflated, yet the empty popup is still shown.
		if (isFolder && context != null) {
			context.getMenuInflater().inflate(MenuId.context_menu_folder, menuItems);

			// locked folders can't be deleted and get no new sudokus
			Cursor cursor = fragment.folderAdapter.folderCursor.getItem(groupPos);
			// The folder is looked up by the cursor's _id to read isPredefined; a missing folder
			// keeps the full menu.
			final long folderId = cursor.getLong(cursor.getColumnIndex("_id"));
			final SudokuDatabase sudokuDB = (SudokuDatabase) fragment.sudokuDatabase;
			final SavedGame folder = sudokuDB.getFolder(folderId);
			if (folder != null && folder.isPredefined) {
				menuItems.removeItem(ViewId.context_item_delete_folder);
				menuItems.removeItem(ViewId.context_item_create_empty_sudoku);
				menuItems.removeItem(ViewId.context_item_generate_sudoku);
			}
		} else if (isSudoku && context != null) {
			context.getMenuInflater().inflate(MenuId.context_menu_sudoku, menuItems);
		}

		menu.setOnMenuItemClickListener(new ContextMenuItemListener(this, itemId));
		menu.show();

		// Returning true consumes the long press.
		return true;
	}
}
