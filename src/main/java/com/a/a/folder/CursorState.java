/*
 * Wraps a cursor that may be null for a ManageSudokuAdapter, caching the index of its "_id" column
 * and a validity flag. swapCursor replaces the cursor and then tells the adapter to refresh or to
 * invalidate its data. getCount, getItemId and getItem read through the cursor, and give 0, 0L or
 * null while it is invalid, null or closed.
 */
package com.a.a.folder;

import android.database.Cursor;

public final class CursorState {
    public boolean valid;
    public final ManageSudokuAdapter adapter;
    public int idColumn;
    public Cursor cursor;

    public CursorState(ManageSudokuAdapter adapter) {
        this.cursor = null;
        this.valid = false;
        this.idColumn = -1;
        this.adapter = adapter;
    }

    public final void swapCursor(Cursor newCursor) {
        // Passing in the current cursor again does nothing, so the adapter is not notified twice.
        if (newCursor != this.cursor) {
            this.cursor = newCursor;
            ManageSudokuAdapter adapter = this.adapter;
            if (newCursor != null) {
                this.idColumn = newCursor.getColumnIndex("_id");
                this.valid = true;
                adapter.refresh(false);
            } else {
                this.idColumn = -1;
                this.valid = false;
                adapter.notifyDataSetInvalidated();
            }
        }

    }

    public final int getCount() {
        return !this.valid ? 0 : (this.cursor != null && !this.cursor.isClosed() ? this.cursor.getCount() : 0);
    }

    public final long getItemId(int position) {
        return !this.valid ? 0L : (this.cursor != null && !this.cursor.isClosed() ? (!this.cursor.moveToPosition(position) ? 0L : this.cursor.getLong(this.idColumn)) : 0L);
    }

    public final Cursor getItem(int position) {
        Cursor item = null;
        if (this.valid) {
            if (this.cursor != null && !this.cursor.isClosed()) {
                if (this.cursor.moveToPosition(position)) {
                    // The shared cursor itself is returned at that row, so any later move on it
                    // changes what the caller reads.
                    item = this.cursor;
                }
            } else {
                item = null;
            }
        }

        return item;
    }
}
