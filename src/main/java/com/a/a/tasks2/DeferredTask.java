/*
 * Runs one of several deferred actions on a single target object, chosen by kind. The actions
 * include settling a side sheet, queuing dispatcher work, refreshing text-field icons, running a
 * pending action once, saving a modified sudoku, loading emoji font metadata, persisting a string
 * queue, restoring fragment state and sending process lifecycle events. run() casts target to the
 * type its case expects, so the caller must pair kind and target; a mismatch throws
 * ClassCastException.
 */
package com.a.a.tasks2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Trace;
import android.util.Log;

import androidx.activity.ComponentActivity;

import com.a.a.activity.DrawnReporter;
import com.a.a.activity.PendingAction;
import com.app.core.storage.SudokuDatabase;
import com.a.a.drag.DragHelper;
import com.a.a.emoji.FontMetadataLoader;
import com.a.a.executor.TaskQueue;
import com.a.a.fontprovider.FontFetcher;
import com.a.a.fonts.FontResult;
import com.a.a.fragment.ChildManager;
import com.a.a.lifecycle.LifecycleEvent;
import com.a.a.lifecycle.ProcessLifecycleTracker;
import com.a.a.messaging.IntentRequest;
import com.a.a.navigation.Router;
import com.a.a.scheduler.WorkDispatcher;
import com.a.a.startscreen.DispatchTask;
import com.a.a.sudoku.Sudoku;
import com.a.a.textfield.DropdownIconHelper;
import com.a.a.textfield.FieldIconHelper;
import com.a.a.typeface.TypefaceFactory;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.installations.FirebaseInstallations;
import com.onegravity.sudoku.game.SudokuPlayActivity;

import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.Iterator;

public final class DeferredTask implements Runnable {

  // Selects which action run() performs on the target.
  public final int kind;

  /**
   * Cast in run() to the type that the kind's case expects.
   */
  public final Object target;

  public DeferredTask(int i, Object roundTextView) {
    this.kind = i;
    this.target = roundTextView;
  }

  /**
   * Writes every queued entry, each followed by the separator, as one string under key. For
   * example, entries a and b with separator ; give a;b;, and an empty queue gives an empty string.
   * The queue lock is held through the synchronous commit, so no code synchronized on the queue
   * can change it mid-write.
   */
  private final void persistQueue() {
    MainScreenBinding singleCampaignOverlay = (MainScreenBinding) this.target;
    synchronized ((ArrayDeque) singleCampaignOverlay.queue) {
      SharedPreferences.Editor editor = ((SharedPreferences) singleCampaignOverlay.preferences).edit();
      String key = (String) singleCampaignOverlay.key;
      StringBuilder builder = new StringBuilder();
      for (String entry : (ArrayDeque<String>) singleCampaignOverlay.queue) {
        builder.append(entry);
        builder.append((String) singleCampaignOverlay.separator);
      }
      editor.putString(key, builder.toString()).commit();
    }
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        SheetSettleTask settleTask = (SheetSettleTask) this.target;
        // Cleared first so that postSettle, including the repost below, can post this task again.
        settleTask.posted = false;

        SideSheetBehavior<?> sideSheetBehavior = (SideSheetBehavior<?>) settleTask.behavior;
        DragHelper dragHelper = sideSheetBehavior.i;
        if (dragHelper != null && dragHelper.isSettling()) {
          // While the drag helper is still settling, the same task is reposted for a later
          // animation frame with the stored state instead of applying that state now.
          settleTask.postSettle(settleTask.targetState);
          return;
        } else if (sideSheetBehavior.h == 2) {
          sideSheetBehavior.s(settleTask.targetState);
          return;
        } else {
          return;
        }

      case 1:
        WorkDispatcher dispatcher = (WorkDispatcher) this.target;
        // getClass() only forces a NullPointerException on a null target before anything is
        // queued.
        dispatcher.getClass();
        DispatchTask dispatchTask = new DispatchTask(11, dispatcher);
        ((TaskQueue) dispatcher.executor).enqueue(dispatchTask);
        return;

      case 2:
        ((FieldIconHelper) this.target).updateState(true);
        return;

      case 3:
        DropdownIconHelper dropdownHelper = (DropdownIconHelper) this.target;
        // The popup state is read once so that the icon update and the stored flag agree.
        boolean isPopupShowing = dropdownHelper.autoCompleteView.isPopupShowing();
        dropdownHelper.updateState(isPopupShowing);
        dropdownHelper.popupShowing = isPopupShowing;
        return;

      case 4:
        ((ComponentActivity) this.target).invalidateOptionsMenu();
        return;

      case 5:
        PendingAction pendingAction = (PendingAction) this.target;
        Runnable runnable = pendingAction.action;
        if (runnable != null) {
          runnable.run();
          // Cleared only after a normal run, so the action runs at most once; if it throws, it
          // stays set.
          pendingAction.action = null;
        }
        return;

      case 6:
        DrawnReporter.report((DrawnReporter) this.target);
        return;

      case 7:
        SudokuPlayActivity sudokuPlayActivity = (SudokuPlayActivity) this.target;
        // Saves only when the game state is marked modified; otherwise the run does nothing.
        if (sudokuPlayActivity.gameState.modified) {
          Sudoku sudoku = sudokuPlayActivity.sudoku;
          SudokuDatabase sudokuDatabase = (SudokuDatabase) sudokuPlayActivity.database;
          sudokuDatabase.getClass();
          sudokuDatabase.updateSudoku(sudoku.sudokuId, sudoku, false);
          return;
        }
        return;

      case 8:
        FirebaseInstallations.d((FirebaseInstallations) this.target);
        return;

      case 9:
        FontMetadataLoader loader = (FontMetadataLoader) this.target;
        // With no callback registered there is no one to notify, so the font is not fetched at
        // all.
        synchronized (loader.lock) {
          if (loader.callback == null) {
            return;
          }
        }
        try {
          FontResult font = loader.fetchFont();
          int resultCode = font.resultCode;
          if (resultCode == 2) {
            synchronized (loader.lock) {
            }
          }
          // Any non-zero code, including 2, becomes an exception handled by the catch below, which
          // reports it through onFailed.
          if (resultCode != 0) {
            throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
          }
          PagerHolder pagerHolder;
          try {
            // Each beginSection is matched by an endSection in a finally block, so trace sections
            // stay balanced even when building the typeface or mapping the file throws.
            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
            FontFetcher fontFetcher = loader.fontProvider;
            Context context = loader.context;
            fontFetcher.getClass();
            Typeface typeface = TypefaceFactory.create(context, new FontResult[]{font}, 0);
            MappedByteBuffer buffer = Catalog.mapFile(loader.context, font.uri);
            if (buffer == null || typeface == null) {
              throw new RuntimeException("Unable to open file.");
            }
            try {
              Trace.beginSection("EmojiCompat.MetadataRepo.create");
              pagerHolder = new PagerHolder(typeface, com.a.a.I2.a.L(buffer));
            } finally {
              Trace.endSection();
            }
          } finally {
            Trace.endSection();
          }
          // The callback is read again under the lock because the fetch ran without it; if it is
          // null by now, the result is dropped.
          synchronized (loader.lock) {
            Catalog callback = loader.callback;
            if (callback != null) {
              callback.onLoaded(pagerHolder);
            }
          }
          loader.cleanUp();
        } catch (Throwable error) {
          synchronized (loader.lock) {
            Catalog callback = loader.callback;
            if (callback != null) {
              callback.onFailed(error);
            }
          }
          loader.cleanUp();
        }
        return;

      case 10:
        persistQueue();
        return;

      case 11:
        IntentRequest request = (IntentRequest) this.target;
        Log.w("FirebaseMessaging",
            "Service took too long to process intent: " + request.intent.getAction() + " finishing.");
        // Completes the request's completion with null right after the warning.
        request.completion.complete(null);
        return;

      case 12:
        androidx.fragment.app.b fragment = (androidx.fragment.app.b) this.target;
        ChildManager childManager = fragment.c0_2;
        Bundle bundle = fragment.n_2;
        // The saved bundle is handed to the child manager and then cleared, so it is only consumed
        // once.
        childManager.savedState.restore(bundle);
        fragment.n_2 = null;
        return;

      case 13:
        Iterator iterator = ((androidx.fragment.app.d) this.target).m.iterator();
        if (iterator.hasNext()) {
          com.a.a.N1.c.r(iterator.next());
          throw null;
        }
        return;

      case 14:
        ((Router) this.target).update();
        return;

      default:
        ProcessLifecycleTracker lifecycleTracker = (ProcessLifecycleTracker) this.target;
        Intrinsics.checkNotNullParameter(lifecycleTracker, "this$0");
        int resumedCount = lifecycleTracker.resumedCount;
        androidx.lifecycle.a registry = lifecycleTracker.registry;
        // ON_PAUSE is sent only when resumedCount is 0, and pauseSent records that it was sent.
        if (resumedCount == 0) {
          lifecycleTracker.pauseSent = true;
          registry.d(LifecycleEvent.ON_PAUSE);
        }
        // ON_STOP needs both startedCount 0 and a pause already recorded, on this run or an
        // earlier one, so this code sends ON_STOP only after ON_PAUSE.
        if (lifecycleTracker.startedCount == 0 && lifecycleTracker.pauseSent) {
          registry.d(LifecycleEvent.ON_STOP);
          lifecycleTracker.stopSent = true;
        }
        return;
    }
  }
}
