/*
 * Runs as a startup step that makes sure the sudoku database has been filled before startup goes
 * on, firing DatabaseInitialized or DatabaseFailed on the startup context. When the
 * DB_HAS_BEEN_INITIALIZED preference is already set it fires DatabaseInitialized at once.
 * Otherwise it builds an InitProgressDialog and a chain of calls whose lambdas run the DAO
 * initialization and show the dialog, and the outcome goes to onDbInitChecked or onInitFailed.
 * While it runs, the DAO reports progress through DatabaseProgressListener.
 */
package com.onegravity.sudoku.startup.db

import android.os.Bundle
import com.app.core.application.Logger
import com.app.core.application.Preferences
import com.app.core.database.ProgressCallback
import com.app.core.database.SudokuDatabase
import com.app.core.dbdialog.InitProgressDialog
import com.app.core.event.DatabaseFailed
import com.app.core.event.DatabaseInitialized
import com.app.core.startup.StartupStep
import com.app.shared.threads.MainThread
import com.onegravity.sudoku.setting.SyncSetting
import com.onegravity.sudoku.startup.StartupContext
import com.onegravity.sudoku.util.BaseActivityKt
import toothpick.ktp.KTP
import toothpick.ktp.delegate.inject

class InitDatabase : StartupStep<StartupContext, BaseActivityKt> {

    private val logger: Logger by inject()

    private val preferences: Preferences by inject()

    private val db: SudokuDatabase by inject()

    /**
     * This call fills the inject() delegates for logger, preferences and db from the
     * ACTIVITY_SCOPE sub-scope, so run depends on it having happened during construction.
     */
    init {
        KTP.openScope("ApplicationScope")
            .openSubScope("ACTIVITY_SCOPE")
            .inject(this)
    }

    override fun run(context: StartupContext, activity: BaseActivityKt) {
        if (preferences.getBoolean(SyncSetting.DB_HAS_BEEN_INITIALIZED)) {
            context.fire(DatabaseInitialized)
        } else {
            // The same count goes into the dialog arguments and into initialize, so the dialog's
            // total matches the number the DAO is asked to load.
            val nrOfSudokus = 15000
            val args = Bundle().apply {
                putInt("NR_OF_SUDOKUS", nrOfSudokus)
            }
            val dialog = InitProgressDialog(args)
            val single = com.a.a.T5.a<Boolean> { emitter -> doPrePopulatedInit(dialog, nrOfSudokus, emitter) }
                .c(com.a.a.d6.a.b())
            val withDialog = com.a.a.T5.b(single) { activity.showDialog(dialog) }
            com.a.a.T5.d(withDialog, com.a.a.G5.b.a())
                .a(com.a.a.O5.e<Boolean>({ onDbInitChecked(context) }, { e -> onInitFailed(context, e) }))
        }
    }

    private fun doPrePopulatedInit(dialog: InitProgressDialog, nrOfSudokus: Int, emitter: com.a.a.H5.s<Boolean>) {
        // The Boolean from initialize is handed to the emitter, but the success path in
        // onDbInitChecked ignores it and rereads the preference instead.
        val result = db.sudokuDao().initialize(DatabaseProgressListener(dialog), nrOfSudokus)
        emitter.onSuccess(result)
    }

    private fun onDbInitChecked(context: StartupContext) {
        // at this point we should know for sure whether the DB was initialized
        val nextState = if (preferences.getBoolean(SyncSetting.DB_HAS_BEEN_INITIALIZED)) DatabaseInitialized else DatabaseFailed
        context.fire(nextState)
    }

    /**
     * Any throwable from the chain is logged and still ends the step with DatabaseFailed, so
     * startup always gets an outcome event.
     */
    private fun onInitFailed(context: StartupContext, e: Throwable) {
        logger.error("sudoku", "failed to initialize db", e)
        context.fire(DatabaseFailed)
    }

    // forwards the database's progress to the dialog on the main thread
    inner class DatabaseProgressListener(private val controller: InitProgressDialog) : ProgressCallback {
        /**
         * The posted block catches and drops every throwable from setProgress, so a failing
         * progress update never escapes on the main thread.
         */
        override fun onProgress(progress: Int) {
            MainThread.post {
                try {
                    controller.setProgress(progress)
                } catch (e: Throwable) { /* ignore */
                }
            }
        }
    }
}
