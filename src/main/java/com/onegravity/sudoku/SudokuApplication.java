package com.onegravity.sudoku;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.common.lib.init.AppInitializer;
import com.onegravity.sudoku.cloudsync.sync.SyncManager;
import com.onegravity.sudoku.cloudsync.sync.SyncScheduler;
import com.onegravity.sudoku.setting.Settings;

/**
 * Performs one-off initialization activities for the entire application.
 * This includes loading settings etc.
 */
public class SudokuApplication extends MultiDexApplication {

	public static Context getContext() {
		return context;
	}

	@Override
    public void onCreate() {
		super.onCreate();
	    // Set first, so code run by the initializers below can use getContext.
	    context = this;

		// load the settings
		Settings.init(this);
		// Settings are loaded before AppInitializer and cloud sync are started.
		Settings.load();

		AppInitializer.initialize(this);


        /*
         * Initialize cloud sync.
         */
		SyncManager.init();
		SyncScheduler.start();

		//
		// prime some critical classes to ensure that they load
		//

        try {
            // Any failure to load the class is ignored, and startup goes on.
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignore) {}
    }

	/** Set the static context object if it hasn't been set yet */
	public static synchronized void setContext(Context context) {
    	// Only the first context is kept. Later calls are ignored, including those made after
    	// onCreate has set it.
    	if (SudokuApplication.context == null) {
    		SudokuApplication.context = context;
    	}
    }

	private static Context context;
}
