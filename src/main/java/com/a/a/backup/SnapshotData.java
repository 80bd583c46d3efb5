package com.a.a.backup;

import com.a.a.sort.MergeMode;
import com.a.a.sudoku.Sudoku;
import com.app.core.serialization.ObjectWriter;
import com.app.core.storage.SavedGame;
import com.app.core.storage.SudokuDatabase;
import com.di.modules.Logger2;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * All folders and sudokus of the database as one games snapshot, written to or read from the
 * cloud, and applied to the database with a REPLACE or MERGE strategy.
 */
public final class SnapshotData {
   public SnapshotSection folders;
   public SnapshotSection sudokus;

   /**
    * Drops the folders no sudoku refers to and that were never modified.
    */
   public final void prepare() {
      Set used = new HashSet();
      for (Object sudoku : sudokus.entries) {
         used.add(((Sudoku) sudoku).folderId);
      }
      Iterator it = folders.entries.iterator();
      while (it.hasNext()) {
         SavedGame folder = (SavedGame) it.next();
         if (folder.modified <= 0 && !used.contains(folder.uniqueId)) {
            it.remove();
         }
      }
   }

   /**
    * Folders first, then sudokus; the order CoreFunctions.readSnapshot reads them in.
    */
   public final void writeTo(ObjectWriter writer) throws IOException {
      folders.writeTo(writer);
      sudokus.writeTo(writer);
   }

   /**
    * Writes the folders, then the sudokus, to the database. REPLACE overwrites what the database
    * has; MERGE only where the snapshot's copy is newer (or, at the same time, played longer). A
    * sudoku whose folder is not in the snapshot is skipped.
    */
   public final void applyStrategy(MergeMode strategy) {
      SudokuDatabase db = folders.database.getValue();
      Logger2 logger = folders.logger.getValue();
      Map folderMap = folders.folderMap();
      for (Object value : folderMap.values()) {
         SavedGame newFolder = (SavedGame) value;
         SavedGame existing = findExistingFolder(db, newFolder);
         if (existing == null) {
            createFolder(db, newFolder);
         } else if (strategy == MergeMode.REPLACE || existing.modified < newFolder.modified) {
            existing.name = newFolder.name;
            existing.isDeleted = newFolder.isDeleted;
            if (!db.updateFolder(existing, true)) {
               createFolder(db, newFolder);
            }
         }
      }
      for (Object value : sudokus.sudokuMap().values()) {
         Sudoku newSudoku = (Sudoku) value;
         SavedGame folder = (SavedGame) folderMap.get(newSudoku.folderId);
         Sudoku existing = db.getSudokuByUniqueId(newSudoku.uniqueId);
         if (existing == null) {
            if (folder == null) {
               logger.logInfo("Creating sudoku failed because its parent folder doesn't exist.");
               continue;
            }
            SavedGame existingFolder = findExistingFolder(db, folder);
            if (existingFolder == null) {
               existingFolder = createFolder(db, folder);
            }
            if (existingFolder != null) {
               db.insertSudoku(existingFolder.id, newSudoku);
            } else {
               logger.logInfo("Creating sudoku failed because its parent folder couldn't be created.");
            }
         } else if (folder != null && (strategy == MergeMode.REPLACE || newSudoku.modified > existing.modified
               || newSudoku.modified == existing.modified && newSudoku.getTimePlayed() > existing.getTimePlayed())) {
            long sudokuId = existing.sudokuId;
            if (!folder.uniqueId.equals(existing.folderId)) {
               SavedGame target = findExistingFolder(db, folder);
               if (target == null || !db.moveSudokuToFolder(sudokuId, target.id, newSudoku.modified)) {
                  continue;
               }
            }
            if (newSudoku.isDeleted()) {
               db.markSudokuDeleted(sudokuId, newSudoku.modified);
            } else {
               db.updateSudoku(sudokuId, newSudoku, true);
            }
         }
      }
   }

   /**
    * By unique id, else by name, so a folder made on another device under the same name is reused.
    */
   private static SavedGame findExistingFolder(SudokuDatabase db, SavedGame folder) {
      SavedGame existing = db.getFolderByUniqueId(folder.uniqueId);
      return existing != null ? existing : db.getFolderByName(folder.name);
   }

   private static SavedGame createFolder(SudokuDatabase db, SavedGame folder) {
      return db.insertFolder(folder.uniqueId, folder.modified, folder.name, folder.isDeleted, folder.isPredefined, folder.gameType, folder.difficulty);
   }
}
