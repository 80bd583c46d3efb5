/*
 * Runs an Importer during startup, shows its progress and then a summary, and fires ImportFinished
 * on the startup context to end the step. startImport adds a ProgressDialog and collects the
 * importer's status flow on Dispatchers.Default in a scope whose parent is job. Each status is
 * passed to the main thread: one carrying a result goes to showImportResult, any other updates the
 * progress dialog. The progress dialog's callback and onDestroyView both cancel job, which stops
 * collection. Both dialog fields are kept so onDestroyView and dismissProgressDialog can reach
 * them later.
 */
package com.onegravity.sudoku.startup.import_

import android.view.View
import com.app.core.cloudsync.CloudSyncManager
import com.app.core.event.ImportFinished
import com.app.core.importdialog.ProgressDialog
import com.app.core.importdialog.ResultDialog
import com.app.core.importer.ImportResult
import com.app.core.importer.Importer
import com.app.core.ui.BaseFragment
import com.onegravity.sudoku.application.Config
import com.onegravity.sudoku.startup.StartupContext
import com.onegravity.sudoku.sudoku10kfree.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toothpick.ktp.KTP
import toothpick.ktp.delegate.inject

class ImportController : BaseFragment() {

    private var progressDialog: ProgressDialog? = null

    private var resultDialog: ResultDialog? = null

    /**
     * Every coroutine started from scope is a child of this job, so one cancel stops the whole
     * import; after that, scope.launch starts nothing, so startImport has no effect once job is
     * cancelled.
     */
    private val job = Job()

    private val scope = CoroutineScope(Dispatchers.Main + job)

    private val config: Config by inject()

    private val cloudSyncManager: CloudSyncManager by inject()

    init {
        KTP.openScope("ApplicationScope")
            .openSubScope("ACTIVITY_SCOPE")
            .inject(this)
    }

    /**
     * Cancelling job here keeps statuses from reaching the dialogs after the view is gone.
     */
    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        job.cancel()
        progressDialog?.g1()
        resultDialog?.g1()
    }

    fun startImport(importer: Importer, context: StartupContext) {
        // The callback both cancels the collection and ends the step, so no later status reaches
        // the dialogs.
        val dialog = ProgressDialog(config) { _ ->
            job.cancel()
            context.fire(ImportFinished)
        }
        addDialog(dialog)
        progressDialog = dialog

        // An exception in the flow goes to cloudSyncManager.onImportFailed, collection then stops,
        // the progress dialog is dismissed and the import step ends.
        scope.launch(Dispatchers.Default) {
            importer.importSudokus()
                .catch {
                    cloudSyncManager.onImportFailed()
                    // The catch block runs on Default, so the dialog call and the event are
                    // switched to Main.
                    withContext(Dispatchers.Main) {
                        dismissProgressDialog()
                        context.fire(ImportFinished)
                    }
                }
                .collect { status -> onImportStatus(status, context) }
        }
    }

    // UI updates have to happen on the main thread
    private suspend fun onImportStatus(status: Importer.Status, context: StartupContext) = coroutineScope {
        launch(Dispatchers.Main) {
            val result = status.result
            if (result != null) {
                showImportResult(result, context)
            } else {
                progressDialog?.update(status)
            }
        }
    }

    private fun showImportResult(importResult: ImportResult, context: StartupContext) {
        if (importResult.isSuccess) {
            // Title and message depend on the folder count: 0 folders uses the 0 strings, one
            // folder with 1 sudoku the 1 strings, one folder with 40 sudokus the N strings with 40
            // and its name, and three folders with 10, 20 and 5 sudokus give 35 and "3".
            val data: Pair<String, String> = when (importResult.importedFolders.size) {
                0 -> appContext.getString(R.string.dialog_import_success_title0) to
                        appContext.getString(R.string.dialog_import_success_message0)
                1 -> {
                    val folder = importResult.importedFolders[0]
                    val folderName = folder.folderName
                    val nrOfSudokus = folder.nrOfSudokus
                    if (nrOfSudokus == 1)
                        appContext.getString(R.string.dialog_import_success_title1) to
                                appContext.getString(R.string.dialog_import_success_message1, folderName)
                    else
                        appContext.getString(R.string.dialog_import_success_titleN) to
                                appContext.getString(R.string.dialog_import_success_messageN, nrOfSudokus, folderName)
                }
                else -> {
                    val sudokuCount = importResult.importedFolders.map { it.nrOfSudokus }.sum()
                    appContext.getString(R.string.dialog_import_success_titleN) to
                            appContext.getString(
                                R.string.dialog_import_success_messageNM,
                                sudokuCount,
                                importResult.importedFolders.size.toString()
                            )
                }
            }
            val title = data.first
            val message = data.second

            dismissProgressDialog()
            val resultDialog =
                ResultDialog(title, message) { context.fire(ImportFinished) }
            addDialog(resultDialog)
            this.resultDialog = resultDialog
        } else {
            // A failed result ends the step at once, without a ResultDialog and without calling
            // dismissProgressDialog.
            context.fire(ImportFinished)
        }
    }

    /**
     * A null progressDialog skips the call, and any exception from g1 is caught and dropped.
     */
    private fun dismissProgressDialog() {
        progressDialog?.run {
            try {
                g1()
            } catch (e: Exception) { /* ignore */
            }
        }
    }
}
