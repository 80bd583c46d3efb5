/*
 * Builds and merges game snapshots. writeSnapshot reads every folder row, plus the sudoku rows
 * that were modified or are not in state 1, from SudokuDatabase into a SnapshotData with a folder
 * section and a sudoku section, then serializes it. mergeInto reads each cloud entry's snapshot
 * and folds them pairwise on a stack, settling each shared key by modification time and play
 * state. It then writes the single result through the provider under snapshotKey. Entries that
 * cannot be read are logged and skipped.
 */
package com.a.a.sudokuevents;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.a.a.A7.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.a.a.backup.SnapshotData;
import com.a.a.backup.SnapshotSection;
import com.di.modules.Logger2;
import com.di.modules.Settings;
import com.a.a.core.CoreFunctions;
import com.app.core.storage.SavedGame;
import com.app.core.storage.SudokuDatabase;
import com.app.io.LoggingObjectInputStream;
import kotlin.io.CloseableKt;
import com.a.a.sudoku.PlayState;
import com.a.a.sudoku.Sudoku;
import com.app.core.serialization.ObjectWriter;
import com.a.a.settings.PrefKey;
import com.a.a.snapshot.SnapshotType;
import com.app.core.cloud.CloudProvider;
import com.app.sudoku.util.AppUtils;
import com.app.sudoku.util.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

public final class SnapshotStorage extends SnapshotSaver {
   public SnapshotStorage(Logger2 logger2, String str, Settings settings, SnapshotType snapshotType, PrefKey prefKey, PrefKey prefKey2, PrefKey prefKey3, com.a.a.L7.a provider) {
      super(logger2, str, settings, snapshotType, prefKey, prefKey2, prefKey3, provider);
   }

   @Override
   public final boolean mergeInto(CloudProvider provider, ArrayList entries) {
      Intrinsics.checkNotNullParameter(provider, "provider");
      Stack stack = new Stack();
      Iterator it = entries.iterator();
      while (it.hasNext()) {
         com.a.a.snapshot.SnapshotStorage entry = (com.a.a.snapshot.SnapshotStorage) it.next();
         try {
            // The stream is closed by closeFinally on both the success and failure paths. An
            // IOException from reading or closing skips only this entry, and the merge continues
            // with the rest.
            LoggingObjectInputStream input = (LoggingObjectInputStream) entry.streamCache.getValue();
            SnapshotData data;
            try {
               data = CoreFunctions.readSnapshot(input);
            } catch (Throwable th) {
               CloseableKt.closeFinally(input, th);
               throw th;
            }
            CloseableKt.closeFinally(input, null);
            stack.push(data);
         } catch (IOException e) {
            Logger2.logError("Could not read " + entry.metadata.name + ": " + e.getMessage());
         }
      }
      // Each pass pops the two most recently pushed snapshots and pushes one merged snapshot, so n
      // readable entries take n-1 passes. For example, entries A, B and C merge C with B first,
      // then that result with A.
      while (stack.size() > 1) {
         SnapshotData first = (SnapshotData) stack.pop();
         Object pop = stack.pop();
         Intrinsics.checkNotNullExpressionValue(pop, "pop(...)");
         SnapshotData second = (SnapshotData) pop;
         ArrayList mergedFolderList = new ArrayList();
         SnapshotSection firstFolders = first.folders;
         // A snapshot with no folder section raises an uninitialized-property exception instead of
         // being merged.
         if (firstFolders == null) {
            Intrinsics.throwUninitializedPropertyAccessException("folders");
            throw null;
         }
         Map firstFolderMap = firstFolders.folderMap();
         SnapshotSection secondFolders = second.folders;
         if (secondFolders == null) {
            Intrinsics.throwUninitializedPropertyAccessException("folders");
            throw null;
         }
         Map secondFolderMap = secondFolders.folderMap();
         // For a folder in both snapshots, equal copies keep the first. Otherwise the larger
         // modified time wins, and a tie keeps the first snapshot's copy. Keys whose value is null
         // are dropped.
         for (String key : (Set<String>) firstFolderMap.keySet()) {
            if (secondFolderMap.containsKey(key)) {
               SavedGame mine = (SavedGame) firstFolderMap.get(key);
               SavedGame theirs = (SavedGame) secondFolderMap.get(key);
               if (mine != null && theirs != null) {
                  if (mine.equals(theirs)) {
                     mergedFolderList.add(mine);
                  } else if (mine.modified < theirs.modified) {
                     mergedFolderList.add(theirs);
                  } else {
                     mergedFolderList.add(mine);
                  }
               }
            } else {
               SavedGame folder = (SavedGame) firstFolderMap.get(key);
               if (folder != null) {
                  mergedFolderList.add(folder);
               }
            }
         }
         // Folders present only in the second snapshot are added unchanged.
         for (String key : (Set<String>) secondFolderMap.keySet()) {
            if (!firstFolderMap.containsKey(key)) {
               SavedGame folder = (SavedGame) secondFolderMap.get(key);
               if (folder != null) {
                  mergedFolderList.add(folder);
               }
            }
         }
         ArrayList mergedSudokuList = new ArrayList();
         SnapshotSection firstSudokus = first.sudokus;
         if (firstSudokus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sudokus");
            throw null;
         }
         Map firstSudokuMap = firstSudokus.sudokuMap();
         SnapshotSection secondSudokus = second.sudokus;
         if (secondSudokus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sudokus");
            throw null;
         }
         Map secondSudokuMap = secondSudokus.sudokuMap();
         // For a sudoku in both snapshots, the newer modified time wins. On equal times, a deleted
         // copy wins, with the first snapshot checked first. Next, if both have the same play
         // state, the longer time played wins and a tie keeps the first. If the states differ, the
         // SOLVED copy wins; if neither is SOLVED, the key is left out of the merge. For example,
         // times 200 and 150 keep the first copy.
         for (String key : (Set<String>) firstSudokuMap.keySet()) {
            Sudoku sudoku = (Sudoku) firstSudokuMap.get(key);
            if (sudoku != null && !secondSudokuMap.containsKey(key)) {
               mergedSudokuList.add(sudoku);
            } else if (sudoku != null) {
               Sudoku sudoku2 = (Sudoku) secondSudokuMap.get(key);
               if (sudoku2 != null) {
                  long modified = sudoku.modified;
                  long modified2 = sudoku2.modified;
                  if (modified < modified2) {
                     mergedSudokuList.add(sudoku2);
                  } else if (modified > modified2) {
                     mergedSudokuList.add(sudoku);
                  } else if (sudoku.isDeleted()) {
                     mergedSudokuList.add(sudoku);
                  } else if (sudoku2.isDeleted()) {
                     mergedSudokuList.add(sudoku2);
                  } else {
                     PlayState playState = sudoku.state;
                     PlayState playState2 = sudoku2.state;
                     if (playState == playState2) {
                        if (sudoku.getTimePlayed() < sudoku2.getTimePlayed()) {
                           sudoku = sudoku2;
                        }
                        mergedSudokuList.add(sudoku);
                     } else {
                        PlayState solved = PlayState.SOLVED;
                        if (playState == solved && playState2 != solved) {
                           mergedSudokuList.add(sudoku);
                        } else if (playState != solved && playState2 == solved) {
                           mergedSudokuList.add(sudoku2);
                        }
                     }
                  }
               }
            }
         }
         // Sudokus present only in the second snapshot are added unchanged.
         for (String key : (Set<String>) secondSudokuMap.keySet()) {
            if (!firstSudokuMap.containsKey(key)) {
               Sudoku sudoku3 = (Sudoku) secondSudokuMap.get(key);
               if (sudoku3 != null) {
                  mergedSudokuList.add(sudoku3);
               }
            }
         }
         // Section kinds 0 and 1 are the same ones writeSnapshot uses for folders and sudokus.
         SnapshotSection mergedFolders = new SnapshotSection(0, mergedFolderList);
         SnapshotSection mergedSudokus = new SnapshotSection(1, mergedSudokuList);
         SnapshotData merged = new SnapshotData();
         merged.folders = mergedFolders;
         merged.sudokus = mergedSudokus;
         stack.push(merged);
      }
      boolean saved = false;
      // With no readable entries the stack stays empty, so nothing is written and false is
      // returned.
      if (stack.size() == 1) {
         Object pop = stack.pop();
         Intrinsics.checkNotNullExpressionValue(pop, "pop(...)");
         SnapshotData data = (SnapshotData) pop;
         saved = true;
         try {
            // A null file is turned into an IOException so it takes the same logged,
            // false-returning path as a failed write.
            com.a.a.snapshot.SnapshotStorage created = provider.getFile(SnapshotType.Games, this.snapshotKey);
            if (created == null) {
               throw new IOException("Could not create snapshot");
            }
            ObjectWriter objectWriter = (ObjectWriter) created.reader.getValue();
            data.writeTo(objectWriter);
            objectWriter.close();
            this.logger.logInfo("Created snapshot: " + created.metadata.name);
         } catch (IOException e) {
            Logger2.logError("Could not write snapshot: " + e.getMessage());
            saved = false;
         }
      }
      return saved;
   }

   @Override
   public final void writeSnapshot(ObjectWriter objectWriter) {
      try {
         Intrinsics.checkNotNullParameter(objectWriter, "writer");
         SnapshotData data = new SnapshotData();
         SnapshotSection folders = new SnapshotSection(0);
         folders.items.clear();
         SudokuDatabase database = (SudokuDatabase) folders.database.getValue();
         ArrayList folderList = new ArrayList();
         // Both queries hold the SudokuDatabase class monitor, so they cannot interleave with
         // other code synchronized on that class.
         synchronized (SudokuDatabase.class) {
            SQLiteDatabase db = database.dbHelper.getReadableDatabase2();
            Cursor cursor = null;
            try {
               SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
               builder.setTables("folder");
               cursor = builder.query(db, null, null, null, null, null, "_id ASC");
               // moveToFirst followed by moveToPrevious leaves the cursor before the first row, so
               // the moveToNext loop visits every row, the first included.
               cursor.moveToFirst();
               cursor.moveToPrevious();
               while (cursor.moveToNext()) {
                  folderList.add(database.getFolder(cursor.getLong(cursor.getColumnIndex("_id"))));
               }
            } catch (Exception e) {
               LogUtils.error("e", e.getMessage(), e);
            } finally {
               AppUtils.closeCursor(cursor);
            }
         }
         folders.entries = CollectionsKt.Y(folderList);
         data.folders = folders;
         SnapshotSection sudokus = new SnapshotSection(1);
         sudokus.items.clear();
         SudokuDatabase database2 = (SudokuDatabase) sudokus.database.getValue();
         ArrayList sudokuList = new ArrayList();
         synchronized (SudokuDatabase.class) {
            SQLiteDatabase db = database2.dbHelper.getReadableDatabase2();
            Cursor cursor = null;
            try {
               SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
               builder.setTables("sudoku");
               // The two appendWhere calls join into the clause modified<> 0 OR state<> 1. It
               // selects sudokus that were changed or whose state is not 1.
               builder.appendWhere("modified<> 0 OR ");
               PlayState notPlayed = PlayState.NOT_PLAYED;
               builder.appendWhere("state<> 1");
               cursor = builder.query(db, null, null, null, null, null, "_id ASC");
               cursor.moveToFirst();
               cursor.moveToPrevious();
               while (cursor.moveToNext()) {
                  sudokuList.add(database2.getSudoku(cursor.getLong(cursor.getColumnIndexOrThrow("_id")), true, false));
               }
            } catch (Exception e) {
               LogUtils.error("e", e.getMessage(), e);
            } finally {
               AppUtils.closeCursor(cursor);
            }
         }
         sudokus.entries = CollectionsKt.Y(sudokuList);
         data.sudokus = sudokus;
         data.prepare();
         data.writeTo(objectWriter);
      } catch (Throwable th) {
         // The compiler still needs a throw statement here. sneakyThrow never returns, so the
         // declared RuntimeException is never actually produced.
         throw sneakyThrow(th);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Because T is erased, the cast does no check at run time, so the original Throwable is
      // rethrown as is.
      throw (T) thrown;
   }
}
