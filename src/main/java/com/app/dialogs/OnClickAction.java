/*
 * Click handler shared by two dialogs, with owner and target cast according to mode. Mode 0 resets
 * every row in the statistics table and rebuilds a StatisticsDialog's list. Any other mode sends
 * the target string as a TextEvent on an UpgradeDialog's event bus and then completes that bus.
 * Each mode must therefore be created with matching owner and target types, or the casts throw.
 */
package com.app.dialogs;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;

import com.app.core.storage.SudokuDatabase;
import com.app.sudoku.util.LogUtils;
import com.app.resources.ViewId;
import com.app.sudoku.util.StatisticsCache;

public final class OnClickAction implements DialogInterface.OnClickListener
{
    public final int mode;
    public final BaseDialogFragment owner;
    public final Object target;

    public OnClickAction(BaseDialogFragment owner, Object target, int mode)
    {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialInterface, int which)
    {
        switch (this.mode)
        {
            case 0:
            {
                // Mode 0 needs owner to be a StatisticsDialog and target to be the j.g dialog
                // being refreshed.
                StatisticsDialog statisticsDialog = (StatisticsDialog) this.owner;
                com.a.a.j.g dialog = (com.a.a.j.g) this.target;

                // A detached fragment skips everything, leaving the stored statistics untouched.
                if (!statisticsDialog.isDetached())
                {
                    SudokuDatabase database = statisticsDialog.db;
                    if (database == null)
                    {
                        // db is set late; reading it before assignment raises Kotlin's
                        // uninitialized-property error.
                        Intrinsics.throwUninitializedPropertyAccessException("db");
                        throw null;
                    }

                    // The cache is cleared before the update runs, so it is cleared even when the
                    // update fails.
                    StatisticsCache.cache = null;

                    // reset all statistics in a single transaction
                    synchronized (SudokuDatabase.class)
                    {
                        SQLiteDatabase db = database.dbHelper.getWritableDatabase2();
                        try
                        {
                            db.beginTransaction();
                            // Counts and times become 0 and the five moving averages become -1,
                            // for every row.
                            db.execSQL("update statistics set completed_games=0,total_time=0,fastest_time=0,slowest_time=0,moving_average_t1=-1,moving_average_t2=-1,moving_average_t3=-1,moving_average_t4=-1,moving_average_t5=-1");
                            db.setTransactionSuccessful();
                            // Runs only after the statement succeeds; a thrown error skips it and
                            // is logged instead.
                            SudokuDatabase.markLastModified();
                        } catch (Exception e) {
                            LogUtils.logError("e", e.getMessage(), e);
                        } finally {
                            try
                            {
                                // endTransaction commits only if setTransactionSuccessful ran and
                                // otherwise rolls back; its own errors are swallowed.
                                db.endTransaction();
                            } catch (Exception ignored) {
                            }
                        }
                    }

                    // The list is rebuilt only if the dialog still contains scrollable_content,
                    // using the dialog's context.
                    ViewGroup group = (ViewGroup) dialog.findViewById(ViewId.scrollable_content);
                    if (group != null)
                    {
                        group.removeAllViews();
                        Context context = dialog.getContext();
                        statisticsDialog.addAllStats(group, context);
                    }
                }

                return;
            }
            default:
            {
                // The default mode needs owner to be an UpgradeDialog and target to be a String.
                UpgradeDialog upgDialog = (UpgradeDialog) this.owner;

                TextEvent event = new TextEvent((String) this.target);
                io.reactivex.subjects.PublishSubject eventBus = upgDialog.eventBus;
                eventBus.onNext(event);
                // After onComplete the subject ignores further onNext calls, so only the first
                // click on this bus delivers an event.
                eventBus.onComplete();
                return;
            }
        }
    }
}
