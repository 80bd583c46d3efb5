/*
 * Resets every playing or solved sudoku of one folder as an AsyncTask. A blocking progress dialog
 * is shown on the UI thread, and the resets run in the background in one transaction under the
 * SudokuDatabase class lock. The result then refreshes the fragment, shows a message and, on
 * success, requests a puzzle sync.
 */
package com.a.a.folder;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.a.a.T3.i;
import com.app.core.storage.SudokuDatabase;
import com.a.a.event.ResetFolderAction;
import com.app.resources.StringIds;
import com.a.a.sudoku.PlayState;
import com.a.a.sudoku.Sudoku;
import com.app.sudoku.util.AppUtils;
import com.app.sudoku.util.GameStateSet;
import com.app.sudoku.util.LogUtils;
import com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerImpl;
import com.onegravity.sudoku.manage.SudokuProvider;

public final class ResetFolderTask extends AsyncTask<Void, Void, Boolean> {

	/**
	 * Created in onPreExecute and dismissed in onPostExecute.
	 */
	public ProgressDialog progressDialog;

	public final SudokuManageFragment fragment;

	public final ResetFolderAction request;

	public ResetFolderTask(SudokuManageFragment fragment, ResetFolderAction r) {
		super();
		this.fragment = fragment;
		this.request = r;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.AsyncTask#onPreExecute()
	 */
	@Override
	public final void onPreExecute() {
		final SudokuManageFragment fragment = this.fragment;
		this.progressDialog = new ProgressDialog(fragment.j());
		this.progressDialog.setTitle(StringIds.dialog_reset_folder_progress_title);
		this.progressDialog.setMessage(fragment.s(StringIds.dialog_reset_folder_progress_message));
		this.progressDialog.setProgressStyle(0);
		this.progressDialog.setIndeterminate(true);
		// Not cancelable, so the user can't leave the dialog while the reset is running.
		this.progressDialog.setCancelable(false);
		this.progressDialog.show();
	}

	@Override
	public final Boolean doInBackground(final Void... params) {
		boolean b;

		final long folderId = this.request.folderId;

		final SudokuDatabase mSudokuDB = (SudokuDatabase) this.fragment.sudokuDatabase;
		synchronized (SudokuDatabase.class) {
			// Only sudokus in the PLAYING or SOLVED state are selected; others in the folder are
			// left untouched.
			final GameStateSet stateSet = new GameStateSet(false);
			stateSet.addState(PlayState.PLAYING);
			stateSet.addState(PlayState.SOLVED);

			Cursor cursor = null;
			final SQLiteDatabase db = mSudokuDB.dbHelper.getDatabase();
			try {
				db.beginTransaction();

				cursor = mSudokuDB.querySudokus(folderId, stateSet, null, null, false);
				cursor.moveToFirst();
				// The loop runs once per row counted up front, moving the cursor after each row; a
				// folder with no matching sudokus commits an empty transaction and reports
				// success.
				for (int cntr = 1, cnt = cursor.getCount(); cntr <= cnt; cntr++) {
					final long cursorSudokuId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
					final Sudoku cursorSudoku = mSudokuDB.getSudoku(cursorSudokuId, true, true);
					cursorSudoku.reset(true);
					// A failed update returns false before setTransactionSuccessful, so the
					// finally block's endTransaction rolls back every reset made so far.
					if (!mSudokuDB.updateSudoku(cursorSudoku.sudokuId, cursorSudoku, false)) {
						b = false;
						return b;
					}
					cursor.moveToNext();
				}

				db.setTransactionSuccessful();

				// send a notification the database has changed
				SudokuProvider.notifyChange(true);

				// mark the puzzle database as modified
				SudokuDatabase.markLastModified();

				b = true;
			} catch (Exception e) {
				// Any exception, such as a null result from getSudoku failing at reset, ends here
				// and also leaves the transaction unmarked.
				LogUtils.logError("e", e.getMessage(), e);
				b = false;
			} finally {
				try {
					// The cursor is closed before the transaction ends; a failure in either turns
					// the result into false.
					AppUtils.closeCursor(cursor);
					db.endTransaction();
				} catch (Exception e1) {
					LogUtils.logError("e", e1.getMessage(), e1);
					b = false;
				}
			}
			return b;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	public final void onPostExecute(final Boolean result) {
		final SudokuManageFragment fragment = this.fragment;
		if (result.booleanValue()) {
			fragment.updateAdapter(true, true);
			i.g(fragment.listContainer, StringIds.toast_folder_reset, -1).i();
			((CloudSyncManagerImpl) this.fragment.cloudSyncManager).requestPuzzlesSync();
		} else {
			i.g(fragment.listContainer, StringIds.toast_folder_not_reset, -1).i();
		}

		// Any exception from dismissing the dialog is swallowed so it can't escape onPostExecute.
		try {
			this.progressDialog.dismiss();
		} catch (Exception e) {

		}
	}
}
