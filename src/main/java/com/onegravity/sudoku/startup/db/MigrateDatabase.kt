/*
 * Runs as a startup step that brings the stored database version up to config.dbVersion and ends
 * with DatabaseUpToDate or DatabaseFailed on the startup context. If the stored DB_VERSION is not
 * lower than the configured one it fires DatabaseUpToDate at once. Otherwise it creates a
 * MigrateProgressDialog and a chain of calls whose lambdas run runMigration and show the dialog.
 * runMigration stores the new version only when the DAO reports success, so a failed migration is
 * attempted again on the next start.
 */
package com.onegravity.sudoku.startup.db

import com.app.core.application.Logger
import com.app.core.application.Preferences
import com.app.core.database.SudokuDatabase
import com.app.core.dbdialog.MigrateProgressDialog
import com.app.core.event.DatabaseFailed
import com.app.core.event.DatabaseUpToDate
import com.app.core.startup.StartupStep
import com.onegravity.sudoku.application.Config
import com.onegravity.sudoku.setting.SyncSetting
import com.onegravity.sudoku.startup.StartupContext
import com.onegravity.sudoku.util.BaseActivityKt
import toothpick.ktp.KTP
import toothpick.ktp.delegate.inject

class MigrateDatabase : StartupStep<StartupContext, BaseActivityKt> {

    private val logger: Logger by inject()

    private val preferences: Preferences by inject()

    private val config: Config by inject()

    private val db: SudokuDatabase by inject()

    init {
        KTP.openScope("ApplicationScope")
            .openSubScope("ACTIVITY_SCOPE")
            .inject(this)
    }

    override fun run(context: StartupContext, activity: BaseActivityKt) {
        // Only a strictly lower stored version migrates: stored 3 with configured 5 migrates,
        // while stored 5 or 6 goes straight to DatabaseUpToDate.
        if (preferences.getInt(SyncSetting.DB_VERSION) < config.dbVersion) {
            val dialog = MigrateProgressDialog()
            val single = com.a.a.T5.a<Boolean> { emitter -> runMigration(emitter) }
                .c(com.a.a.d6.a.b())
            val withDialog = com.a.a.T5.b(single) { activity.showDialog(dialog) }
            com.a.a.T5.d(withDialog, com.a.a.G5.b.a())
                .a(com.a.a.O5.e<Boolean>(
                    { migrated -> context.fire(if (migrated) DatabaseUpToDate else DatabaseFailed) },
                    { e -> onMigrationFailed(context, e) }
                ))
        } else {
            context.fire(DatabaseUpToDate)
        }
    }

    private fun runMigration(emitter: com.a.a.H5.s<Boolean>) {
        val oldVersion = preferences.getInt(SyncSetting.DB_VERSION)
        val newVersion = config.dbVersion
        val dao = db.sudokuDao()
        // The version is read again here, and equal versions count as success without calling the
        // DAO.
        val migrationSuccessful = if (oldVersion == newVersion) {
            true
        } else {
            dao.migrate(oldVersion, newVersion)
        }
        // Writing the version only after success keeps the check in run true on the next launch
        // when migrate returns false.
        if (migrationSuccessful)  {
            preferences.putInt(SyncSetting.DB_VERSION, newVersion, true)
        }
        emitter.onSuccess(migrationSuccessful)
    }

    /**
     * Thrown errors are logged and end the step with DatabaseFailed, like a migrate call that
     * returns false.
     */
    private fun onMigrationFailed(context: StartupContext, e: Throwable) {
        logger.error("sudoku", "failed to migrate db", e)
        context.fire(DatabaseFailed)
    }
}
