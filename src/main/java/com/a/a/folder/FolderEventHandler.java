/*
 * Carries out folder and sudoku management events for one manage fragment, with the branch chosen
 * by the kind given at construction. Most branches drop events whose instance id differs from the
 * fragment's, then change the sudoku database, refresh the fragment's adapter and request a puzzle
 * sync only when the change succeeded. Folder deletion runs its own transaction under the
 * SudokuDatabase class lock, the same lock the folder reset task takes, so the two don't
 * interleave.
 */
package com.a.a.folder;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.a.a.T3.i;
import com.app.core.storage.SavedGame;
import com.app.core.storage.SudokuDatabase;
import io.reactivex.functions.Consumer;
import com.a.a.event.CopyFolderEvent;
import com.a.a.event.CreateFolderAction;
import com.a.a.event.DeleteFolderAction;
import com.a.a.event.DeleteSudokuAction;
import com.a.a.event.EditNoteAction;
import com.a.a.event.RenameFolderAction;
import com.a.a.event.ResetFolderAction;
import com.a.a.event.SudokuChangedEvent;
import com.app.resources.StringIds;
import com.a.a.sudoku.Difficulty;
import com.a.a.sudoku.GameType;
import com.a.a.sudoku.Sudoku;
import com.app.sudoku.util.AppUtils;
import com.app.sudoku.util.LogUtils;
import com.app.sudoku.util.NtpClient;
import com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerImpl;
import com.onegravity.sudoku.manage.SudokuProvider;

public final class FolderEventHandler implements Consumer {

	/**
	 * Selects the branch in accept: 0 rename, 1 delete folder, 2 copy, 3 reset, 4 delete sudoku, 5
	 * sudoku changed, 6 edit note, and any other value create folder; the event passed must match
	 * the kind or the cast fails.
	 */
	public final int kind;
	
	public final SudokuManageFragment fragment;

	public FolderEventHandler(SudokuManageFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public void accept(Object public_event) {
		switch (this.kind) {
			case 0: {
				final RenameFolderAction event = (RenameFolderAction) public_event;

				// Only events whose instance id matches this fragment are handled; any other is
				// ignored.
				if (event.instanceId == this.fragment.instanceId) {
					final SudokuDatabase database = (SudokuDatabase) this.fragment.sudokuDatabase;
					final SavedGame folder = database.getFolder(event.folderId);
					boolean renamed = false;
					// An unknown folder id leaves renamed false, so the failure message is shown
					// and nothing is synced.
					if (folder != null) {
						folder.name = event.name;
						renamed = database.updateFolder(folder, true);
					}
					final String text = this.fragment.t(renamed ? StringIds.toast_folder_renamed : StringIds.toast_folder_not_renamed, event.name);
					if (renamed) {
						this.fragment.updateAdapter(true, false);
						i.h(this.fragment.listContainer, text, -1).i();
						((CloudSyncManagerImpl) this.fragment.cloudSyncManager).requestPuzzlesSync();
					} else {
						i.h(this.fragment.listContainer, text, 0).i();
					}
				}
			}
			break;
			
			case 1: {
				DeleteFolderAction event = (DeleteFolderAction) public_event;
				if (event.instanceId == this.fragment.instanceId) {
					final long folderId = event.folderId;
					final SudokuDatabase database = (SudokuDatabase) this.fragment.sudokuDatabase;
					boolean deleted = false;
					synchronized (SudokuDatabase.class) {
						final SQLiteDatabase db = database.dbHelper.getDatabase();
						try {
							db.beginTransaction();

							// remove the folder's sudokus and flag the folder itself as deleted
							db.delete("sudoku", "folder_id=" + folderId, null);
							final ContentValues values = new ContentValues();
							values.put("deleted", 1);
							values.put("modified", NtpClient.currentTimeMillis());
							// Success needs exactly one folder row updated; otherwise the
							// transaction is never marked successful, so endTransaction rolls back
							// the sudoku deletes as well and the folder keeps its puzzles.
							if (db.update("folder", values, "_id=" + folderId, null) == 1) {
								db.setTransactionSuccessful();
								SudokuProvider.notifyChange(true);
								SudokuDatabase.markLastModified();
								deleted = true;
							}
						} catch (Exception e) {
							LogUtils.logError("e", e.getMessage(), e);
						} finally {
							try {
								db.endTransaction();
							} catch (Exception e) {
								// If ending the transaction throws, the commit is not known to
								// have happened, so deleted is reset to false and the failure
								// message is shown.
								deleted = false;
							}
						}
					}
					final String text = this.fragment.t(deleted ? StringIds.toast_folder_deleted : StringIds.toast_folder_not_deleted, event.name);
					if (deleted) {
						this.fragment.updateAdapter(true, true);
						i.h(this.fragment.listContainer, text, -1).i();
						((CloudSyncManagerImpl) this.fragment.cloudSyncManager).requestPuzzlesSync();
					} else {
						i.h(this.fragment.listContainer, text, 0).i();
					}
				}
			}
			break;
			
			case 2: {
				// Copy events are passed on as they are; no instance id check is made here.
				SudokuManageFragment.startFolderTask(this.fragment, (CopyFolderEvent) public_event);
			}
			break;
			
			case 3: {
				ResetFolderAction event = (ResetFolderAction) public_event;
				if (event.instanceId == this.fragment.instanceId) {
					// Resetting can touch many sudokus, so it runs as a background task that shows
					// its own progress dialog and result.
					new ResetFolderTask(this.fragment, event).execute();
				}
			}
			break;
			
			case 4: {
				DeleteSudokuAction event = (DeleteSudokuAction) public_event;
				if (event.instanceId == this.fragment.instanceId) {
					final SudokuDatabase database = (SudokuDatabase) this.fragment.sudokuDatabase;
					final long now = NtpClient.currentTimeMillis();
					// The current time is passed with the id; the boolean result picks the success
					// or failure message and whether a sync is requested.
					boolean deleted = database.deleteSudoku(event.sudokuId, now);
					if (deleted) {
						this.fragment.updateAdapter(true, true);
						i.g(this.fragment.listContainer, StringIds.toast_sudoku_deleted, -1).i();
						((CloudSyncManagerImpl) this.fragment.cloudSyncManager).requestPuzzlesSync();
					} else {
						i.g(this.fragment.listContainer, StringIds.toast_sudoku_not_deleted, 0).i();
					}
				}
			}
			break;
			
			case 5: {
				SudokuManageFragment.handleSudokuEvent(this.fragment, (SudokuChangedEvent) public_event);
			}
			break;
			case 6: {
				EditNoteAction event = (EditNoteAction) public_event;
				if (event.instanceId == this.fragment.instanceId) {
					final SudokuDatabase database = (SudokuDatabase) this.fragment.sudokuDatabase;
					final Sudoku sudoku = database.getSudoku(event.sudokuId, true, false);
					// A missing sudoku is skipped silently: no database write, adapter refresh,
					// message or sync.
					if (sudoku != null) {
						sudoku.notes = event.note;
						// The modified stamp is updated before the write so the stored note
						// carries a new change time.
						sudoku.updateModified();
						database.updateSudoku(sudoku.sudokuId, sudoku, false);
						this.fragment.updateAdapter(false, true);
						((CloudSyncManagerImpl) this.fragment.cloudSyncManager).requestPuzzlesSync();
					}
				}
			}
			break;
			
			default: {
				CreateFolderAction event = (CreateFolderAction) public_event;
				if (event.instanceId == this.fragment.instanceId) {
					// New folders get a random 12-character string id and are created as a normal
					// game type with unknown difficulty.
					final String folderId = AppUtils.randomString(12);
					final long now = NtpClient.currentTimeMillis();
					final SudokuDatabase database = (SudokuDatabase) this.fragment.sudokuDatabase;
					// A null result means the folder wasn't created, which shows the not-created
					// message and skips the sync.
					if (database.createFolder(folderId, now, event.name, false, false, GameType.NORMAL, Difficulty.UNKNOWN) != null) {
						this.fragment.updateAdapter(false, false);
						i.h(this.fragment.listContainer, this.fragment.t(StringIds.toast_folder_created, event.name), -1).i();
						((CloudSyncManagerImpl) this.fragment.cloudSyncManager).requestPuzzlesSync();
					} else {
						i.h(this.fragment.listContainer, this.fragment.t(StringIds.toast_folder_not_created, event.name), 0).i();
					}
				}
			}
			break;
		}
	}
}
