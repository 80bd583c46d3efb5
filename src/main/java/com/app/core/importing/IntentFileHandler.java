/*
 * Handles a startup action that imports a puzzle file opened from another app. On a VIEW intent it
 * takes a file name from the uri, or else from the content provider's display name, and picks an
 * importer by MIME type and name. With an importer it mounts an ImportFragment, shows a progress
 * dialog and hands an ImportJob to the fragment's scope. Unsupported input shows a toast and
 * dispatches RestoreTask, and any other action dispatches NotifyTask, both through the
 * StartupContext.
 */
package com.app.core.importing;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import com.a.a.W7.G;
import com.a.a.W7.y;
import kotlin.io.CloseableKt;
import com.app.ui.o;
import com.a.a.z7.d;
import com.a.a.importer.UriPuzzleSource;
import com.a.a.importer.PuzzleConfig;
import com.a.a.importer.PuzzleSource;
import com.app.core.util.ManagerContext;
import com.app.core.keys.ProductKeys;
import com.di.modules.Logger2;
import com.di.modules.AppInfo;
import com.a.a.startscreen.DependencyProvider;
import com.torvelia.tasks.NotifyTask;
import com.torvelia.tasks.RestoreTask;
import com.torvelia.tasks.StartupAction;
import com.onegravity.sudoku.startup.StartupContext;
import com.onegravity.sudoku.util.ActivityContext;
import com.onegravity.sudoku.util.BaseActivityKt;

import java.io.IOException;
import java.util.zip.ZipInputStream;

public final class IntentFileHandler implements StartupAction {
    public final d appContext;
    public final d logger;

    public IntentFileHandler() {
        super();
        // Both dependencies come through o.r from DependencyProvider selectors 14 and 15, and are
        // read with getValue only where run needs them.
        this.appContext = o.r(new DependencyProvider(this, 14));
        this.logger = o.r(new DependencyProvider(this, 15));
    }

    // Picks the importer from the MIME type or the file extension; null if the format is not supported.
    public static PuzzleSource chooseImporter(Uri uri, String mimeType, String fileName) {
        // Checks run in a fixed order: opensudoku MIME, opensudoku name, 1gsudoku MIME, 1gsudoku
        // name, then .adk, .sdk and .sdm. A name ending in .sdk sent with the opensudoku MIME type
        // therefore still yields PuzzleConfig with 1.
        if(!"application/x-opensudoku".equals(mimeType)) {
            if(!com.a.a.U7.h.h0(fileName, ".opensudoku")) {
                if(!"application/x-1gsudoku".equals(mimeType)) {
                    if(!com.a.a.U7.h.h0(fileName, ".1gsudoku")) {
                        if(com.a.a.U7.h.h0(fileName, ".adk")) {
                            return new UriPuzzleSource(uri, fileName);
                        }

                        if(com.a.a.U7.h.h0(fileName, ".sdk")) {
                            return new PuzzleConfig(uri, fileName, 2);
                        }

                        if(!com.a.a.U7.h.h0(fileName, ".sdm")) {
                            // No match among the five names or two MIME types gives null, which
                            // run treats as an unsupported format.
                            return null;
                        }

                        return new PuzzleConfig(uri, fileName, 3);
                    }
                }

                return new PuzzleConfig(uri, fileName, 0);
            }
        }

        return new PuzzleConfig(uri, fileName, 1);
    }

    @Override
    public final void run(ActivityContext context, Object activityObject) throws IOException {
        StartupContext startupContext = (StartupContext) context;
        BaseActivityKt activity = (BaseActivityKt) activityObject;
        Intrinsics.checkNotNullParameter(startupContext, "context");
        Intrinsics.checkNotNullParameter(activity, "activity");
        String action = activity.getIntent().getAction();
        // The hashCode test is a cheap precheck before equals; a null action, like any action
        // other than VIEW, takes the NotifyTask branch.
        if(action != null && action.hashCode() == -1173171990 && action.equals("android.intent.action.VIEW")) {
            Intent intent = activity.getIntent();
            Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
            Uri data = intent.getData();
            String mimeType = intent.getType();
            String assetName = intent.getStringExtra("EXTRA_IMPORT_ASSET_DATA");
            d appContext = this.appContext;
            PuzzleSource source;
            if(assetName != null) {
                try(ZipInputStream zipStream = new ZipInputStream(((Context)appContext.getValue()).getAssets().open(assetName))) {
                    zipStream.getNextEntry();
                }
                source = null;
            }
            else if(data != null) {
                // A uri with no path segment, such as an opaque one, uses its whole string form as
                // the file name instead.
                String lastPathSegment = data.getLastPathSegment();
                if(lastPathSegment == null) {
                    lastPathSegment = data.toString();
                    Intrinsics.checkNotNullExpressionValue(lastPathSegment, "toString(...)");
                }

                source = IntentFileHandler.chooseImporter(data, mimeType, lastPathSegment);
                if(source == null) {
                    // Fall back to the display name the content provider reports for the uri.
                    Cursor cursor = ((Context)appContext.getValue()).getContentResolver().query(data, null, null, null, null);
                    String displayName;
                    if(cursor != null) {
                        try {
                            int columnIndex = cursor.getColumnIndex("_display_name");
                            cursor.moveToFirst();
                            displayName = cursor.getString(columnIndex);
                        }
                        catch(Throwable throwable) {
                            // On a read failure the cursor is closed through closeFinally with
                            // that throwable and the same throwable is rethrown; on success it is
                            // closed below with no cause.
                            try {
                                throw throwable;
                            }
                            finally {
                                CloseableKt.closeFinally(cursor, throwable);
                            }
                        }

                        CloseableKt.closeFinally(cursor, null);
                    }
                    else {
                        displayName = null;
                    }

                    // If the provider gives no cursor or no name, source stays null and nothing is
                    // logged; only a named but unrecognised file is logged.
                    if(displayName != null) {
                        source = IntentFileHandler.chooseImporter(data, mimeType, displayName);
                        if(source == null) {
                            ((Logger2)this.logger.getValue()).logInfo("Unknown type of data provided (uri=" + data + ", mime-type=" + mimeType + "; fileName=" + displayName + ").");
                        }
                    }
                }
            }
            else {
                source = null;
            }

            if(source != null) {
                ImportFragment fragment = new ImportFragment();
                int flags = BaseActivityKt.NO_FLAGS;
                // The fragment is made root first; the progress dialog then takes its stats value
                // and p() result, and its dismiss listener holds both the fragment and the startup
                // context.
                activity.setRootController(fragment, true);
                ImportProgressDialog dialog = new ImportProgressDialog((AppInfo)fragment.statsLazy.getValue(), fragment.p(), new ImportDismissListener(fragment, startupContext));
                fragment.F(dialog);
                fragment.dialogFragment = dialog;
                // ImportJob receives the source, fragment and startup context, and is passed with
                // the fragment's scope and G.b to y.m.
                y.m(fragment.scope, G.b, new ImportJob(source, fragment, startupContext, null), 2);
            }
            else {
                // The toast shows the intent's raw uri and MIME type for the long duration (1 is
                // Toast.LENGTH_LONG), and RestoreTask is dispatched afterwards.
                Toast.makeText((Context)appContext.getValue(), "File format not supported: " + activity.getIntent().getData() + "/" + activity.getIntent().getType(), 1).show();
                startupContext.dispatchEvent(RestoreTask.instance);
            }
        }
        else {
            startupContext.dispatchEvent(NotifyTask.instance);
        }
    }

    @Override
    public final ManagerContext getTask() {
        // The task key comes from ProductKeys.create on every call; nothing is cached in this
        // class.
        return ProductKeys.create();
    }
}
