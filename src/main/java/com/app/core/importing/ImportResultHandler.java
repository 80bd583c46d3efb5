/*
 * Coroutine body that applies one ImportState to the fragment's UI. An SdkEntry updates the
 * progress text. A successful SdkResultWrapper closes the progress dialog and shows a
 * MessageDialogFragment whose title and message depend on how many folders and puzzles were
 * imported. A failed result only dispatches NotifyTask. i obtains a fresh instance from p and runs
 * s on it.
 */
package com.app.core.importing;

import android.app.ProgressDialog;

import kotlin.jvm.internal.Intrinsics;
import com.a.a.importer.ImportResult;
import com.a.a.importer.ImportState;
import com.a.a.importer.ImportedFolder;
import com.a.a.importer.SdkEntry;
import com.a.a.importer.SdkResultWrapper;
import com.app.resources.StringIds;
import com.torvelia.tasks.NotifyTask;
import com.onegravity.sudoku.startup.StartupContext;

import java.util.Iterator;
import java.util.List;

public final class ImportResultHandler extends com.a.a.F7.i implements com.a.a.L7.p {
    public final ImportState state;
    public final ImportFragment this$0;
    public final StartupContext $context;

    public ImportResultHandler(ImportState importState, ImportFragment importFragment, StartupContext startupContext, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = importState;
        this.this$0 = importFragment;
        this.$context = startupContext;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        // The scope argument is not passed on; p uses only the continuation.
        ImportResultHandler handler = (ImportResultHandler) p((kotlin.coroutines.Continuation) obj2, scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        handler.s(unit);
        return unit;
    }

    /**
     * Copies state, fragment and context so the new instance works on the same inputs.
     */
    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new ImportResultHandler(this.state, this.this$0, this.$context, continuation);
    }

    @Override
    public final Object s(Object obj) {
        MessageDialogFragment messageDialogFragment;
        String string;
        String string2;
        com.a.a.I2.a.Y(obj);
        ImportState importState = this.state;
        if (importState instanceof SdkEntry) {
            int i = ((SdkEntry) importState).code;
            // Only codes divisible by 10 update the text: 30 shows "30", and 31 to 39 leave it
            // unchanged.
            if (i % 10 == 0) {
                ImportProgressDialog importProgressDialog = this.this$0.dialogFragment;
                if (importProgressDialog != null) {
                    try {
                        // An IllegalStateException here is caught below and the update is skipped.
                        String t = importProgressDialog.t(StringIds.dialog_import_message, String.valueOf(i));
                        Intrinsics.checkNotNullExpressionValue(t, "getString(...)");
                        ProgressDialog progressDialog = importProgressDialog.progressDialog;
                        // progressDialog is null when g0 ran without a context, so no text is set
                        // in that case.
                        if (progressDialog != null) {
                            progressDialog.setMessage(t);
                        }
                    } catch (IllegalStateException unused) {
                        importProgressDialog.logger.getClass();
                    }
                }
            }
        } else if (importState instanceof SdkResultWrapper) {
            ImportResult importResult = ((SdkResultWrapper) importState).result;
            if (importResult.success) {
                List list = importResult.folders;
                int size = list.size();
                if (size == 0) {
                    string = this.this$0.l().getString(StringIds.dialog_import_success_title0);
                    string2 = this.this$0.l().getString(StringIds.dialog_import_success_message0);
                } else if (size != 1) {
                    // With two or more folders the puzzle counts are summed: folders of 5 and 7
                    // puzzles give 12, shown with the folder count "2".
                    int i2 = 0;
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        i2 += ((ImportedFolder) it.next()).nrOfPuzzles;
                    }
                    string = this.this$0.l().getString(StringIds.dialog_import_success_titleN);
                    string2 = this.this$0.l().getString(StringIds.dialog_import_success_messageNM, Integer.valueOf(i2), String.valueOf(list.size()));
                } else {
                    ImportedFolder importedFolder = (ImportedFolder) list.get(0);
                    String str = importedFolder.folderName;
                    int i3 = importedFolder.nrOfPuzzles;
                    // Exactly one puzzle uses the singular strings; any other count, zero
                    // included, uses the N strings with that count.
                    if (i3 == 1) {
                        string = this.this$0.l().getString(StringIds.dialog_import_success_title1);
                        string2 = this.this$0.l().getString(StringIds.dialog_import_success_message1, str);
                    } else {
                        string = this.this$0.l().getString(StringIds.dialog_import_success_titleN);
                        string2 = this.this$0.l().getString(StringIds.dialog_import_success_messageN, Integer.valueOf(i3), str);
                    }
                }
                // Any Exception while closing the progress dialog is ignored so the result dialog
                // is still shown.
                try {
                    com.a.a.s0.n baseDialogFragment = this.this$0.dialogFragment;
                    if (baseDialogFragment != null) {
                        baseDialogFragment.f0(false, false);
                    }
                } catch (Exception unused2) {
                }
                // DismissListener kind 0 makes closing this dialog dispatch ValidateTask on the
                // context.
                messageDialogFragment = new MessageDialogFragment(string, string2, new DismissListener(0, this.$context));
                // Passed to F, and kept in resultDialog so ImportFragment.v can close it later.
                this.this$0.F(messageDialogFragment);
                this.this$0.resultDialog = messageDialogFragment;
            } else {
                // In this branch no dialog is shown and the progress dialog is not closed here;
                // only NotifyTask is dispatched.
                this.$context.dispatchEvent(NotifyTask.instance);
            }
        } else {
            // Any state that is neither SdkEntry nor SdkResultWrapper throws
            // NoWhenBranchMatchedException.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return kotlin.Unit.INSTANCE;
    }
}
