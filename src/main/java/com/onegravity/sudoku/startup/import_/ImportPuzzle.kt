/*
 * Handles the startup state that turns a VIEW intent into a puzzle import, or moves on when there
 * is nothing to import. For a data URI, createImporter picks an importer by MIME type or file-name
 * extension, first from the URI's last path segment and then from the content resolver's display
 * name. A found importer goes to a new ImportController, which is pushed onto the activity and
 * then started with the startup context. When no importer results, a toast names the URI and type
 * and ImportFailedEvent is fired. Injection of context and logger happens in init.
 */
package com.onegravity.sudoku.startup.import_

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.widget.Toast
import com.onegravity.sudoku.application.Logger
import com.onegravity.sudoku.events.ImportFailedEvent
import com.onegravity.sudoku.events.NoImportEvent
import com.onegravity.sudoku.import_.AdkImporter
import com.onegravity.sudoku.import_.OneGravitySudokuImporter
import com.onegravity.sudoku.import_.OpenSudokuImporter
import com.onegravity.sudoku.import_.SdkImporter
import com.onegravity.sudoku.import_.SdmImporter
import com.onegravity.sudoku.importer.Importer
import com.onegravity.sudoku.startup.StartupContext
import com.onegravity.sudoku.statemachine.State
import com.onegravity.sudoku.statemachine.StateContext
import com.onegravity.sudoku.util.BaseActivityKt
import toothpick.ktp.KTP
import toothpick.ktp.delegate.eagerInject
import java.util.zip.ZipInputStream

private const val MIME_TYPE_OPEN_SUDOKU = "application/x-opensudoku"
private const val MIME_TYPE_1G_SUDOKU = "application/x-1gsudoku"

/**
 * Imports a puzzle file
 */
class ImportPuzzle : State {

    private val context: Context by eagerInject()

    private val logger: Logger by eagerInject()

    // the injected properties have to be declared before the injection happens
    init {
        // Resolves context and logger from the "ACTIVITY_SCOPE" subscope of "ApplicationScope",
        // the same chain BaseController opens.
        KTP.openScope("ApplicationScope")
            .openSubScope("ACTIVITY_SCOPE")
            .inject(this)
    }

    override fun enter(state: StateContext, host: Any) {
        val startupContext = state as StartupContext
        val baseActivity = host as BaseActivityKt

        // Any action other than ACTION_VIEW fires NoImportEvent and returns early, so no toast or
        // ImportFailedEvent follows.
        if (Intent.ACTION_VIEW != baseActivity.intent.action) {
            // not a file to import
            startupContext.transition(NoImportEvent)
            return
        }

        // The first matching source wins: the asset extra, then the intent data, else no importer.
        val importer: Importer? = with(baseActivity.intent) {
            when {
                // This branch opens the named asset as a zip stream, moves to its first entry and
                // closes the stream through use; the branch's value is null.
                getStringExtra("EXTRA_IMPORT_ASSET_DATA") != null -> {
                    val zipInputStream = ZipInputStream(context.assets
                        .open(getStringExtra("EXTRA_IMPORT_ASSET_DATA")!!))
                    zipInputStream.use { it.nextEntry }
                    null
                }
                data != null -> {
                    // For example, a path ending in "/puzzles.sdk" gives "puzzles.sdk"; a URI
                    // without path segments falls back to its whole string.
                    val fileName = data?.lastPathSegment ?: data.toString()
                    var importer = createImporter(type, data!!, fileName)
                    // When neither the MIME type nor the path segment matches, the display name
                    // from the content resolver is tried as a second file name.
                    if (importer == null) {
                        val importerFileName = context.contentResolver
                            .query(data!!, null, null, null, null).use { cursor ->
                                // assume we have only one entry in the cursor when we get one
                                cursor?.let {
                                    val nameIndex: Int =
                                        it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                                    // use closes the cursor afterwards; a null cursor yields a
                                    // null name, which skips the second attempt.
                                    it.moveToFirst()
                                    it.getString(nameIndex)
                                }
                            }
                        if (importerFileName != null) {
                            importer = createImporter(type, data!!, importerFileName)
                            // Only the second failed attempt is logged; importer stays null and
                            // the failure path below runs.
                            if (importer == null) {
                                logger.log("sudoku", "Unknown type of data provided (uri=$data, mime-type=$type; fileName=$importerFileName).")
                            }
                        }
                    }
                    importer
                }
                else -> null
            }
        }

        // Runs only for a non-null importer; the controller is pushed before startImport is
        // called.
        importer?.also {
            // add the import controller and start the import
            val importController = ImportController()
            baseActivity.pushController(importController)
            importController.startImport(it, startupContext)
        }

        if (importer == null) {
            Toast.makeText(
                context,
                "File format not supported: " + baseActivity.intent.data + "/" + baseActivity.intent.type,
                Toast.LENGTH_LONG
            ).show()
            startupContext.transition(ImportFailedEvent)
        }
    }

    /**
     * Branches are checked in order and the first match wins, so type "application/x-opensudoku"
     * with name "a.sdk" gives OpenSudokuImporter. Extension checks are case-sensitive, so "A.SDK"
     * matches nothing; adk, sdk and sdm files are recognised only by extension.
     */
    private fun createImporter(type: String?, uri: Uri, fileName: String): Importer? {
        return when {
            MIME_TYPE_OPEN_SUDOKU == type || fileName.endsWith(".opensudoku") -> {
                OpenSudokuImporter(uri, fileName)
            }
            MIME_TYPE_1G_SUDOKU == type || fileName.endsWith(
                ".1gsudoku") -> {
                OneGravitySudokuImporter(uri, fileName)
            }
            fileName.endsWith(".adk") -> {
                AdkImporter(uri, fileName)
            }
            fileName.endsWith(".sdk") -> {
                SdkImporter(uri, fileName)
            }
            fileName.endsWith(".sdm") -> {
                SdmImporter(uri, fileName)
            }
            else -> null
        }
    }
}
