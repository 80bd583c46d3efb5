/*
 * Starts and binds SudokuImportService with a copy of this activity's launch intent and shows a
 * progress dialog while the import runs. When the import ends, it reacts according to the
 * ImportMode named by the "import_action" extra. mImportStarted survives recreation, so the
 * service is started only once. onStop unbinds when the activity only leaves the screen, and the
 * next onStart binds again without starting anything. releaseImport is the shared teardown used by
 * every cancel, disconnect and finish path.
 */
package com.onegravity.sudoku.importer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.app.common.util.ActivityUtils;
import com.app.common.util.AppInfo;
import com.app.common.util.Logger;
import com.onegravity.sudoku.game.SudokuEditActivity;
import com.onegravity.sudoku.game.SudokuPlayActivity;
import com.onegravity.sudoku.sudoku10kfree.R;

import java.util.List;

public class SudokuImportActivity extends AppCompatActivity {
	
	private static final String TAG = SudokuImportActivity.class.getSimpleName();
	
	/**
	 * Chooses what happens after a successful import. STANDARD and IMPORT show a summary dialog.
	 * STANDARD then opens a single imported puzzle for play. SILENT just finishes. EDIT and PLAY
	 * open a single imported puzzle directly.
	 */
	public enum ImportMode {STANDARD, IMPORT, SILENT, EDIT, PLAY}

	private transient ImportMode mImportMode;

	/**
	 * String resource formatted with the current progress count as its one argument.
	 */
	private transient int mMessageId;

	private transient SudokuImportService.ImportBinder mImportBinder;

	private transient boolean mBound = false;

	/**
	 * When true, the dialog cannot be cancelled and releaseImport leaves the service running.
	 */
	private transient boolean mExtraPuzzles;

	private transient ProgressDialog mProgressDialog;
	
	/**
	 * Kept in saved state so a recreated activity does not start the import service a second
	 * time.
	 */
	private boolean mImportStarted;
	
	/**
	 * Stays -1 unless exactly one source produced exactly one puzzle with a known id.
	 */
	private long mSelectedPuzzleId;

	/**
	 * On connect the service is marked connected. A service that already finished gets torn down
	 * at once; otherwise this activity listens for progress and shows dialog 0.
	 */
	private ServiceConnection mImportConnection = new ServiceConnection() {

		public void onServiceConnected(ComponentName name, IBinder service) {
			mImportBinder = (SudokuImportService.ImportBinder) service;
			if (mImportBinder != null) {
				mImportBinder.getService().mConnected = true;
			}

			if (mImportBinder.getService().mFinished) {
				releaseImport();
				finish();
			} else {
				mImportBinder.addListener(mImportListener);
				showDialog(0);
			}
		}

		public void onServiceDisconnected(ComponentName name) {
			releaseImport();
			finish();
		}

	};

	SudokuImportService.ImportListener mImportListener = new SudokuImportService.ImportListener() {

		// The progress dialog is updated through runOnUiThread, because Android views may only be
		// touched on the UI thread.
		public void onProgress(final int current) {
			try {
			    runOnUiThread(new Runnable() {
                    public void run() {
                        mProgressDialog.setMessage(getString(mMessageId, current));
                        mProgressDialog.setProgress(current);
                    }
                });
			}
			catch(Exception ex) {
				Logger.exception(TAG, ex.getMessage(), ex);
			}
		}

		// Tears down the binding and dialog before showing the result; onImportFailed handles
		// success as well as failure.
		public void onFinished(ImportResult result, Exception ex) {
			releaseImport();
			onImportFailed(result, ex);
		}

		public void onMaxProgress(int max) {
			// we don't show this progress in an import view
		}

		@Override
		public void onIdSaved(long id) {
            // we don't show this status in an import view
		}
	};

	private DialogInterface.OnClickListener mCancelClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			releaseImport();
			finish();
		}
	};
	
	/**
	 * Back-press cancellation and the Cancel button both release the import and finish.
	 */
	private DialogInterface.OnCancelListener mCancelListener = new DialogInterface.OnCancelListener() {
		@Override
		public void onCancel(DialogInterface dialog) {
			releaseImport();
			finish();
		}		
	};

	/**
	 * Every step is guarded, so calling this more than once is harmless. The service is stopped
	 * only for ordinary imports. The listener is removed before unbinding so no more callbacks
	 * arrive. A failed unbind is ignored, and mBound is reset either way.
	 */
	private void releaseImport() {
		if (mImportBinder != null && !mExtraPuzzles) {
			mImportBinder.getService().stopSelf();
		}
		if (mImportBinder != null) {
			mImportBinder.removeListener(mImportListener);
		}
		if (mBound) {
			try {
				unbindService(mImportConnection);
			} catch (Exception ignore) {
			}
			mImportBinder = null;
			mBound = false;
		}
		try {
			if (mProgressDialog != null) {
				mProgressDialog.dismiss();
			}
		} catch (IllegalArgumentException ex) {
			Logger.exception(TAG, ex.getMessage(), ex);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Picks the same layout as onCreate so the view is rebuilt the same way after a
		// configuration change.
		boolean isTablet = getIntent().getBooleanExtra( ActivityUtils.EXTRA_TABLET, false);
		int layoutId = isTablet ? R.layout.initscreen_nobgimage : R.layout.initscreen;
		int layoutIdNoBackground = R.layout.initscreen_nobgimage;
		ActivityUtils.setContentView(this, layoutId, layoutIdNoBackground);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    ActivityUtils.applyTheme(this);
	    
		super.onCreate(savedInstanceState);
		
		ActivityUtils.setupWindow(this, true);

		boolean isTablet = getIntent().getBooleanExtra( ActivityUtils.EXTRA_TABLET, false);
		int layoutId = isTablet ? R.layout.initscreen_nobgimage : R.layout.initscreen;
		int layoutIdNoBackground = R.layout.initscreen_nobgimage;
		ActivityUtils.setContentView(this, layoutId, layoutIdNoBackground);

		Intent intent = getIntent();
		String action = intent.getStringExtra("import_action");
		// -1 marks a missing extra, which selects the default import message.
		int messageId = intent.getIntExtra("import_message", -1);
		mMessageId = messageId == -1 ? R.string.dialog_import_message : messageId;
		// Enum.valueOf throws IllegalArgumentException if the action names no ImportMode.
		mImportMode = action == null ? ImportMode.STANDARD : Enum.valueOf(ImportMode.class, action);
        mExtraPuzzles = intent.getBooleanExtra("import_extrapuzzles", false);
        // Only a recreated activity restores the flag; a fresh launch starts with false, so
        // onStart starts the service.
        if (savedInstanceState != null) {
        	mImportStarted = savedInstanceState.getBoolean("mImportStarted");
        }
	}

	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
			case 0:
				mProgressDialog = new ProgressDialog(this);
				mProgressDialog.setIndeterminate(true);
		        mProgressDialog.setCancelable(!mExtraPuzzles);
		        mProgressDialog.setOnCancelListener(mCancelListener);
				mProgressDialog.setProgressStyle( ProgressDialog.STYLE_SPINNER );
				mProgressDialog.setTitle(AppInfo.getAppName());
				// Starts at a count of 0 until the first onProgress call.
				mProgressDialog.setMessage(getString(mMessageId, 0));
				if (!mExtraPuzzles) {	
					mProgressDialog.setButton(getString(android.R.string.cancel), mCancelClickListener);
				}
				dialog = mProgressDialog;
				break;
		}
		return dialog;
	}
	
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    
	    ActivityUtils.releaseViews(this, R.id.startscreen);
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		switch (id) {
			case 0:
				// hint for the import service that the activity is up and running again
				if (mImportBinder != null) {
					mImportBinder.getService().mConnected = true;
				}
				break;
		}
	}

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("mImportStarted", mImportStarted);
    }

	@Override
	protected void onStart() {
		super.onStart();
        if (!mImportStarted) {
        	// Defaults to cancelled, so leaving early reports no import.
        	setResult(RESULT_CANCELED);

			Intent intent = getIntent();
        	Intent serviceIntent = new Intent(intent);
        	serviceIntent.setClass(this, SudokuImportService.class);
        	
        	// A failure to start or bind finishes the activity. mImportStarted then stays false
        	// because isFinishing is true.
        	if (startService(serviceIntent) == null) {	
        		finish();
        	}
        	
        	mBound = bindService(serviceIntent, mImportConnection, Context.BIND_AUTO_CREATE);
        	if (!mBound) {
        		finish();
        	}
        	
        	mImportStarted = !isFinishing();
        } else if (!mBound) {
        	Intent serviceIntent = new Intent(getIntent());
        	serviceIntent.setClass(this, SudokuImportService.class);
        	// Flags 0: binds only to a service still running, none is created after it stopped.
        	mBound = bindService(serviceIntent, mImportConnection, 0);
        	if (!mBound) {
        		finish();
        	}
        }
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Leaving the activity unbinds without stopping the service. Because mImportStarted stays
		// true, a later onStart binds again but does not start the service again.
		if (isFinishing()) {
			releaseImport();
		} else if (mBound) {
			if (mImportBinder != null) {
				mImportBinder.getService().mConnected = false;
				mImportBinder.removeListener(mImportListener);
			}
			try {
				unbindService(mImportConnection);
			} catch (Exception ignore) {
			}
			mImportBinder = null;
			mBound = false;
		}
	}
	
	/**
	 * Starts the next screen with a zoom transition and closes this one.
	 */
	private void launchAndFinish(Intent intent) {
	   synchronized(this) {
	        startActivity(intent);
	        ActivityUtils.overrideTransition(this, R.anim.zoom_enter, R.anim.zoom_exit);
	        finish();
	    }
    }
	
	private void onImportFailed(final ImportResult result, final Exception ex) {
		runOnUiThread(new Runnable() {
		    public void run() {
		    	showImportResult(result, ex);
		    }
		});
	}
	
	private void showImportResult(final ImportResult result, final Exception ex) {
		// There are three outcomes. A successful result sets RESULT_OK and is handled by mode. An
		// exception shows an error message. Anything else cancels and finishes.
		if (result != null && result.isSuccess()) {
		    setResult(RESULT_OK, new Intent());
        	
			// create a dialog that says how many records were successfully imported
			List<ImportResult.Entry> entries = result.getEntries();
			String message = "";
			String title = "";
			mSelectedPuzzleId = -1;

			// For example, two entries with counts 3 and 5 take the default case and format
			// messageNM with 8 puzzles from 2 sources.
			switch (entries.size()) {
				case 0: // 0 puzzles created
					title = getString(R.string.dialog_import_success_title0);
                    message = getString(R.string.dialog_import_success_message0);
					break;
				// imported puzzles from 1 source
				case 1:
					ImportResult.Entry entry = entries.get(0);
					String name = entry.getName();
					int count = entry.getCount();
					List<Long> puzzleIds = entry.getPuzzleIds();
					if (count == 1) {
						// 1 puzzle was created
						if (puzzleIds.size() > 0) {
							mSelectedPuzzleId = puzzleIds.get(0);
						}
						title = getString(R.string.dialog_import_success_title1);
                        message = getString(R.string.dialog_import_success_message1, name);	
					}
					else {
						// N puzzles were created
						title = getString(R.string.dialog_import_success_titleN);
                        message = getString(R.string.dialog_import_success_messageN, count, name);						
					}
					break;
				default: // multiple puzzles from many sources	
					int puzzleCount = 0;
					for (ImportResult.Entry e: entries) {
						puzzleCount = puzzleCount + e.getCount();
					}
					title = getString(R.string.dialog_import_success_titleN);
                    message = getString(R.string.dialog_import_success_messageNM, puzzleCount, entries.size());
					break;
			}
			switch (mImportMode) {
				
				case STANDARD: {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(title);
                    builder.setMessage(message);
                    builder.setCancelable(false);
                    builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        	// With no selected puzzle, OK only finishes the activity.
                        	if (mSelectedPuzzleId >= 0) {
                        		Intent intent = new Intent(SudokuImportActivity.this, SudokuPlayActivity.class);
                                intent.putExtra(SudokuPlayActivity.EXTRA_PUZZLE_ID, mSelectedPuzzleId);
                                launchAndFinish(intent);
                        	}
                        	finish();
                        }
                    });
                    builder.show();
                    break;
				}
					
				case IMPORT: {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(title);
                    builder.setMessage(message);
                    builder.setCancelable(false);
                    builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            finish();
                        }
                    });
                    builder.show();
                    break;
				}
				
				case SILENT: {
					finish();
					break;
				}
					
				case EDIT: {
					// With no single puzzle to open, EDIT just finishes, and PLAY below does the
					// same.
					if (mSelectedPuzzleId >= 0) {
						Intent intent = new Intent(SudokuImportActivity.this, SudokuEditActivity.class);
				        intent.putExtra(SudokuEditActivity.EXTRA_PUZZLE_ID, mSelectedPuzzleId);
				        launchAndFinish(intent);
					}
					finish();
					break;
				}
					
				case PLAY:
					if (mSelectedPuzzleId >= 0) {
						Intent intent = new Intent(SudokuImportActivity.this, SudokuPlayActivity.class);
				        intent.putExtra(SudokuEditActivity.EXTRA_PUZZLE_ID, mSelectedPuzzleId);
				        launchAndFinish(intent);
					}
					finish();
					break;
			}
		}
		else if (ex != null) {
		    // The activity is left open here; only the error display follows.
		    setResult(RESULT_CANCELED);
			String message = getString(R.string.dialog_import_error, ex.getMessage());
			ActivityUtils.showError(this, message);
		}
		else {
            setResult(RESULT_CANCELED);
			finish();
		}
	}

}
