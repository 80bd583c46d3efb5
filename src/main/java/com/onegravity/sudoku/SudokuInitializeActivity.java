/*
 * Startup activity that decides, each time it starts, which preparation step is still due, then
 * hands off to the next screen. checkDatabaseState tests the steps in a fixed order. These are
 * first-time database initialization through a bound SudokuInitializeService, a retry dialog when
 * the database is not ready, and migration through SudokuMigrateService below version 4. After
 * them come a silent import of the extra puzzles, a backup import for VIEW intents, an embedded
 * activity for RUN intents, and otherwise the main activity. The service connections and the
 * silent import's result run checkDatabaseState again through StartupRunnable. Dialog ids 0, 1 and
 * 2 are the initialization progress, the migration progress and the not-initialized alert.
 */
package com.onegravity.sudoku;

import android.app.Activity;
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

import com.common.lib.db.DatabaseLoader;
import com.common.lib.db.DatabaseSession;
import com.common.lib.util.ActivityUtils;
import com.common.lib.util.AppInfo;
import com.common.lib.util.Logger;
import com.onegravity.sudoku.importer.SudokuImportActivity;
import com.onegravity.sudoku.setting.SettingKey;
import com.onegravity.sudoku.setting.Settings;
import com.onegravity.sudoku.sudoku10kfree.R;

/**
 * Startup screen (just a nice image) shown while the database is loaded.
 * This Activity will be the first to start and it will be responsible for starting the
 * other Activities (e.g. SudokuMainActivity and {@link SudokuImportActivity}).
 */
public class SudokuInitializeActivity extends Activity {

	private static final String TAG = SudokuInitializeActivity.class.getSimpleName();

	private DatabaseLoader dbInitializer;

	private DatabaseSession dbChecker;

	/**
	 * Sent to the initialization service as its number-of-sudokus extra and used as the maximum of
	 * progress dialog 0.
	 */
	private int initTimeout;

	/**
	 * Keeps showInitLayout from setting the content layout more than once.
	 */
	private boolean layoutShown;

	/**
	 * Records whether bindService succeeded, so stopInitService only unbinds a bound connection;
	 * migrateBound plays the same role for migration.
	 */
	private boolean initBound;

	private boolean migrateBound;

	private boolean viewIntent;

	/**
	 * Kept in the instance state so a recreated activity, or a return from the importer, does not
	 * launch the backup import again.
	 */
	private boolean importStarted;

	/** Check if we run in embed mode */
	private boolean embedMode;

	/** Activity to launch if in embed mode */
	private Class<? extends Activity> embeddedActivity;

    /** If the activity is destroyed we won't continue the startup. */
    private boolean activityDestroyed;

	// the services' binders, one for the initialization and one for the migration
	private SudokuInitializeService.InitBinder initBinder;

	private SudokuMigrateService.MigrateBinder migrateBinder;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// EXTRA_NO_BACKGROUND selects the layout variant without the background image.
		ActivityUtils.setContentLayout(this, getIntent().getBooleanExtra(ActivityUtils.EXTRA_NO_BACKGROUND, false) ? R.layout.initscreen_nobgimage : R.layout.initscreen
                , R.layout.initscreen_nobgimage);
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityUtils.configureWindow(this, true);

        activityDestroyed = false;
        layoutShown = false;

		// get the Intent that started this Activity
		Intent intent = getIntent();
		// A missing intent gives a null action, so neither VIEW nor RUN mode is selected.
		String action = intent == null ? null : intent.getAction();
		viewIntent = Intent.ACTION_VIEW.equals(action);
		if (savedInstanceState != null) {
			importStarted = savedInstanceState.getBoolean(IMPORT_STARTED);
		}

		// If the start intent has a RUN action we run in embed mode
		embedMode = Intent.ACTION_RUN.equals(action);
		// Embed mode survives only if the class named by EXTRA_START_ACTIVITY loads, is an
		// Activity and is exported. A missing extra, an unknown class or a failed lookup throws,
		// which turns the mode off.
		if (embedMode) {
			try {
				// Get the activity class from the intent, it has to be an exported activity of this app
				Class<?> activityClass = Class.forName(intent.getStringExtra(SudokuInitializeActivity.EXTRA_START_ACTIVITY), false, getClassLoader());
				if (Activity.class.isAssignableFrom(activityClass)
						&& getPackageManager().getActivityInfo(new ComponentName(this, activityClass), 0).exported) {
					embeddedActivity = (Class<? extends Activity>) activityClass;
				} else {
					embedMode = false;
				}
			}
			catch (Exception e) {
				embedMode = false;
			}
		}

		// used to query the database state
		dbInitializer = new DatabaseLoader();
		// The session that checkDatabaseState asks whether the database is ready.
		dbChecker = dbInitializer.createSession();
	}

	@Override
	protected void onStart() {
		super.onStart();

		/*
		 * Check the database state and continue the startup
		 */
		checkDatabaseState();
	}

	@Override
public void onSaveInstanceState(Bundle savedInstanceState) {
		savedInstanceState.putBoolean(IMPORT_STARTED, importStarted);
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Unbinds both services and closes their dialogs whenever the activity stops; onStart
		// checks the state again on return. dismissDialog throws IllegalArgumentException for an
		// id that was never shown, and that is ignored.
		stopInitService();
		stopMigrateService();

        // if a dialog is still open dismiss it
        try {
           dismissDialog(2);
        } catch(IllegalArgumentException ignore) {}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Makes any later checkDatabaseState call, such as one posted by StartupRunnable, return
		// at once.
		activityDestroyed = true;
		ActivityUtils.releaseViews(this, R.id.startscreen);
	}

	/**
	 * Creates all Dialogs used
	 * The first is the dialog displaying the DB initialization progress.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
			case 0: {
				// Database initialization progress
				initDialog = new ProgressDialog(this);
				initDialog.setIndeterminate(false);
				initDialog.setCancelable(false);
				initDialog.setProgress(0);
				// onCreateDialog runs on the first showDialog for an id and later shows reuse the
				// dialog, so this maximum is the initTimeout at first creation, 15000.
				initDialog.setMax(initTimeout);
				initDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				initDialog.setTitle(null);
				initDialog.setMessage(getString(R.string.dialog_db_init_message));
				return initDialog;
			}
			case 1: {
				ProgressDialog dialog = new ProgressDialog(this);
				dialog.setIndeterminate(false);
				dialog.setCancelable(false);
				dialog.setTitle(null);
				dialog.setMessage(getString(R.string.dialog_db_migrate_message));
				return dialog;
			}
			case 2: {
				AlertDialog.Builder ab = new AlertDialog.Builder(this);
				ab.setTitle(R.string.dialog_db_not_initialized_title);
				ab.setMessage(R.string.dialog_db_not_initialized_message);
				// Yes clears the initialized flag and restarts this activity, so the next check
				// takes the initialization branch.
				ab.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
					@Override
                public void onClick(DialogInterface dialog, int which) {
						// reset the flag and run the initialization again
						Settings.set(SettingKey.DB_HAS_BEEN_INITIALIZED, false, true);
						Intent intent = new Intent(SudokuInitializeActivity.this, SudokuInitializeActivity.class);
						startAndFinish(intent);
					}
				});
				ab.setNegativeButton(R.string.button_quit, new DialogInterface.OnClickListener() {
					@Override
                public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
				return ab.create();
			}
			default:
				return null;
		}
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		// Each time a progress dialog is shown, the connected binder, if any, refreshes it.
		switch (id) {
			case 0:
				if (initBinder != null) {
					initBinder.updateDialog();
				}
				break;
			case 1:
				if (migrateBinder != null) {
					migrateBinder.updateDialog();
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ActivityUtils.overrideTransition(this, R.anim.zoom_enter, R.anim.zoom_exit);
		// A finished backup import ends the startup here; a finished silent extras import runs
		// checkDatabaseState again so the next due step follows.
		switch(requestCode){
            case SIZE_2_IMPORT_ACTIVITY: {
				finish();
				break;
			}
			case SILENT_IMPORT_ACTIVITY: {
				runOnUiThread(new StartupRunnable(this));
				break;
			}
		}
    }

	final void checkDatabaseState() {
        // Keeps a destroyed activity from starting services or activities.
        if(activityDestroyed) return;

		if (Settings.getBoolean(SettingKey.DB_HAS_BEEN_INITIALIZED) == false) {
			// the DB has not been initialized yet

			showInitLayout();

			// Start and bind to the initialization service
			initTimeout = 15000;
			// The same intent starts the service and binds to it, and a failed start or bind
			// finishes the activity.
			Intent intent = new Intent(this, SudokuInitializeService.class);
			intent.putExtra(SudokuInitializeService.EXTRA_NR_OF_SUDOKUS, initTimeout);
			ComponentName startResult = startService(intent);
			if (startResult == null) {
				finish();
			}

			initBound = bindService(intent, initConnection, Context.BIND_AUTO_CREATE);
			if (!initBound) {
				finish();
			}
		} else {
			// isReady(false) decides whether an already initialized database is usable; if not,
			// dialog 2 offers a retry or quit.
			if (!dbChecker.isReady(false)) {
				// the database isn't ready: ask the user to initialize it again
				showDialog(2);
			} else if (Settings.getInt(SettingKey.DB_VERSION) < 4) {
				// Databases with DB_VERSION below 4 are migrated next, using the same start, bind
				// and finish-on-failure pattern as initialization.
				showInitLayout();
                Intent intent = new Intent(this, SudokuMigrateService.class);
                ComponentName startResult = startService(intent);
                if (startResult == null) {
                    finish();
                }
                migrateBound = bindService(intent, migrateConnection, Context.BIND_AUTO_CREATE);
                if (!migrateBound) {
                    finish();
                }
			} else if (AppInfo.isSilverUpgraded() && !Settings.getBoolean(SettingKey.EXTRA_PUZZLES_IMPORTED)) {
				// the extra puzzles haven't been imported yet
				showInitLayout();
				// Runs only with the silver upgrade while EXTRA_PUZZLES_IMPORTED is false; the
				// result comes back as SILENT_IMPORT_ACTIVITY.
				startImportExtras();
			} else if (viewIntent) {
				// if we have a VIEW Intent we need to import a backup
				if (!importStarted) {
					// normally this should be the case unless the user hits the back button to get back here
					Intent startActivityIntent = getIntent();
					// Passes on the data URI, the MIME type and the import_action and import_data
					// extras of the starting intent. Its result, SIZE_2_IMPORT_ACTIVITY, finishes
					// this activity.
					Intent importIntent = new Intent(this, SudokuImportActivity.class);
					importIntent.setAction(Intent.ACTION_VIEW);
					importIntent.setDataAndType(startActivityIntent.getData(), getIntent().getType());
					importIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
					importIntent.putExtra("import_action", startActivityIntent.getStringExtra("import_action"));
					importIntent.putExtra("import_data", startActivityIntent.getStringExtra("import_data"));
					startActivityForResult(importIntent, SIZE_2_IMPORT_ACTIVITY);
					ActivityUtils.overrideTransition(this, R.anim.zoom_enter, R.anim.zoom_exit);
					importStarted = true;
				}
			} else if (embedMode) {
				try {
					// Reuses the starting intent with all its extras, retargeted to the embedded
					// class as a MAIN action in the EMBED category.
					Intent startActivityIntent = getIntent();
					// create the Intent to run the embedded activity
					startActivityIntent.setClass(this, embeddedActivity);
					startActivityIntent.setAction(Intent.ACTION_MAIN);
					startActivityIntent.addCategory(Intent.CATEGORY_EMBED);
					startAndFinish(startActivityIntent);
				}
				catch (Exception e) {
					Logger.error(TAG, e.getMessage(), e);
					finish();
				}
			} else {

                /* show the upgrade hint whenever the countdown has run out */

                int counter = Settings.getInt(SettingKey.SUDOKU10K_UPDATE_COUNTDOWN);

                // A counter of 0 shows the hint and resets to DIALOG_COUNTDOWN (3); any other
                // value drops by one. From 0 the stored values run 3, 2, 1, 0, so the hint appears
                // on every fourth launch that reaches this branch.
                boolean showUpdateDialog = false;

                if(counter == 0) {
                    AppInfo.isBronzeUpgraded();
                    showUpdateDialog = true;
                }

                counter = counter == 0 ? DIALOG_COUNTDOWN : counter - 1;
                Settings.set(SettingKey.SUDOKU10K_UPDATE_COUNTDOWN, counter, true);

                String extra = null;

                // The extra key follows the upgrade state: neither upgrade gives
                // EXTRA_SHOW_UPGRADE, silver only gives FROM_SILVER and bronze only gives
                // FROM_BRONZE. With both, no extra is added; the value is showUpdateDialog.
                if (!AppInfo.isBronzeUpgraded() && !AppInfo.isSilverUpgraded())
                    extra = "SudokuMainActivity.EXTRA_SHOW_UPGRADE";
                else if (!AppInfo.isBronzeUpgraded() && AppInfo.isSilverUpgraded())
                    extra = "SudokuMainActivity.EXTRA_SHOW_UPGRADE_FROM_SILVER";
                else if (AppInfo.isBronzeUpgraded() && !AppInfo.isSilverUpgraded())
                    extra = "SudokuMainActivity.EXTRA_SHOW_UPGRADE_FROM_BRONZE";

				try {
					// just start SudokuMainActivity
					Intent startActivityIntent = new Intent(this, Class.forName("com.onegravity.sudoku.SudokuMainActivity"));
                    if(extra != null) {
                        startActivityIntent.putExtra(extra, showUpdateDialog);
                    }
                    startAndFinish(startActivityIntent);
                }
				catch (ClassNotFoundException e) {
                    Logger.error(TAG, e.getMessage(), e);
                }
			}
		}
	}

	private void showInitLayout() {
		if (!layoutShown) {
			ActivityUtils.setContentLayout(this, getIntent().getBooleanExtra(ActivityUtils.EXTRA_NO_BACKGROUND, false) ? R.layout.initscreen_nobgimage : R.layout.initscreen
                    , R.layout.initscreen_nobgimage);
			layoutShown = true;
		}
	}

	private void startImportExtras() {
		// prepare and launch the import activity
		Intent importIntent = new Intent(this, SudokuImportActivity.class);
		importIntent.setAction(Intent.ACTION_VIEW);
		importIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		// Requests a SILENT import of the bundled sudokulibrary_extra.zip asset, flagged as extra
		// puzzles.
		importIntent.putExtra("import_action", SudokuImportActivity.ImportMode.SILENT.name());
		importIntent.putExtra("import_asset_data", "sudokulibrary_extra.zip");
		importIntent.putExtra("import_message", R.string.dialog_import_extras_message);
        importIntent.putExtra("import_extrapuzzles", true);
		startActivityForResult(importIntent, SILENT_IMPORT_ACTIVITY);
		ActivityUtils.overrideTransition(this, R.anim.zoom_enter, R.anim.zoom_exit);
	}

	private ServiceConnection initConnection = new ServiceConnection() {

		@Override
        public void onServiceConnected(ComponentName className, IBinder service) {
			// When the binder reports it is not running, this activity registers its listener and
			// shows progress dialog 0. Otherwise, or with a null binder, it unbinds and runs the
			// state check again.
			initBinder = (SudokuInitializeService.InitBinder) service;

			if (initBinder != null && !initBinder.isRunning()) {
				initBinder.addListener(initListener);
				showDialog(0);
			} else {
				stopInitService();
				resumeStartup();
			}
		}

		@Override
        public void onServiceDisconnected(ComponentName className) {
			// A lost connection likewise unbinds and runs checkDatabaseState again.
			stopInitService();
			resumeStartup();
		}
	};

	SudokuInitializeService.InitializeServiceListener initListener = new SudokuInitializeService.InitializeServiceListener() {
	};

	private ServiceConnection migrateConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName componentName, IBinder service) {
			// Same pattern as initConnection, with migrateListener and progress dialog 1.
			migrateBinder = (SudokuMigrateService.MigrateBinder) service;
			if (migrateBinder != null && !migrateBinder.isRunning()) {
				migrateBinder.addListener(migrateListener);
				showDialog(1);
			} else {
				stopMigrateService();
				resumeStartup();
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName componentName) {
			stopMigrateService();
			resumeStartup();
		}
	};

	SudokuMigrateService.MigrateServiceListener migrateListener = new SudokuMigrateService.MigrateServiceListener() {
	};

	/**
	 * Can run any number of times. The listener is removed while a binder is set, unbinding
	 * happens only while bound and its errors are ignored, and dismissing dialog 0 tolerates it
	 * never having been shown. initBinder is cleared only together with the bound flag.
	 */
	final void stopInitService() {
		if (initBinder != null) {
			initBinder.removeListener(initListener);
		}
		if (initBound) {
			try {
				unbindService(initConnection);
			}
			catch (Exception e) {
				// ignore
			}
			initBinder = null;
			initBound = false;
		}
		try {
			dismissDialog(0);
		} catch(IllegalArgumentException ignore) {}
	}

	/**
	 * Mirror of stopInitService for the migration binder, connection and dialog 1.
	 */
	final void stopMigrateService() {
		if (migrateBinder != null) {
			migrateBinder.removeListener(migrateListener);
		}
		if (migrateBound) {
			try {
				unbindService(migrateConnection);
			}
			catch (Exception e) {
				// ignore
			}
            migrateBinder = null;
			migrateBound = false;
		}
		try {
			dismissDialog(1);
		} catch(IllegalArgumentException ignore) {}
	}

	ProgressDialog initDialog;

	/**
	 * Routes the state check through runOnUiThread so it always executes on the UI thread.
	 */
	final void resumeStartup() {
		runOnUiThread(new StartupRunnable(this));
	}

	/**
	 * Starts the intent, applies the zoom transition and finishes, all under this activity's own
	 * lock.
	 */
	private void startAndFinish(Intent intent) {
		synchronized(this){
			startActivity(intent);
			ActivityUtils.overrideTransition(this, R.anim.zoom_enter, R.anim.zoom_exit);
			finish();
		}
	}

	/**
	 * Request codes that onActivityResult tells apart: the backup import and the silent extras
	 * import.
	 */
	private static final int SIZE_2_IMPORT_ACTIVITY = 0;

	private static final int SILENT_IMPORT_ACTIVITY = 1;

	/** Name of the extra used to start an Activity. */
	private static final String EXTRA_START_ACTIVITY = "SudokuInitializeActivity.EXTRA_START_ACTIVITY";

	private static final String IMPORT_STARTED = "mImportStarted";

	private static final int DIALOG_COUNTDOWN = 3;
}
