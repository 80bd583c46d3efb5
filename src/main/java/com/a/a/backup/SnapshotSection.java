package com.a.a.backup;

import com.a.a.sudoku.Sudoku;
import com.app.core.serialization.ObjectWriter;
import com.app.core.storage.SavedGame;
import com.app.core.storage.SudokuDatabase;
import com.app.locator.ServiceLocator;
import com.app.tasks.TaskDispatcher;
import com.di.modules.Logger2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * One part of a games snapshot: kind 0 holds the folders (SavedGame), kind 1 the sudokus. The
 * records are written in the format TaskDispatcher.readEntry reads back.
 */
public final class SnapshotSection {
   public final int kind;
   public final ArrayList items = new ArrayList();
   public List entries;
   public final Lazy<Logger2> logger = LazyKt.lazy(() -> (Logger2) ServiceLocator.get(Logger2.class));
   public final Lazy<SudokuDatabase> database = LazyKt.lazy(() -> (SudokuDatabase) ServiceLocator.get(SudokuDatabase.class));

   public SnapshotSection(int kind) {
      this(kind, new ArrayList());
   }

   public SnapshotSection(int kind, List entries) {
      this.kind = kind;
      this.entries = entries;
   }

   /**
    * Folders by unique id.
    */
   public final Map folderMap() {
      Map map = new LinkedHashMap();
      for (Object entry : entries) {
         map.put(((SavedGame) entry).uniqueId, entry);
      }
      return map;
   }

   /**
    * Sudokus by unique id.
    */
   public final Map sudokuMap() {
      Map map = new LinkedHashMap();
      for (Object entry : entries) {
         map.put(((Sudoku) entry).uniqueId, entry);
      }
      return map;
   }

   /**
    * Folders: count, then uuid, modified, name, deleted, locked, difficulty, type each. Sudokus:
    * count, then uniqueId, folder uuid, created, modified, last played, time played, state, type,
    * level, notes flag (+ notes) and the grid each.
    */
   public final void writeTo(ObjectWriter writer) throws IOException {
      if (kind == 0) {
         writer.writeCollection(new ArrayList(entries), new TaskDispatcher(1, this, writer));
         return;
      }
      writer.writeInt(entries.size());
      for (Object entry : entries) {
         Sudoku sudoku = (Sudoku) entry;
         writer.writeString(sudoku.uniqueId);
         writer.writeString(sudoku.folderId);
         writer.writeLong(sudoku.created);
         writer.writeLong(sudoku.modified);
         writer.writeLong(sudoku.getLastPlayed());
         writer.writeLong(sudoku.getTimePlayed());
         writer.writeInt(sudoku.state.code);
         writer.writeInt(sudoku.type.code);
         writer.writeInt(sudoku.difficulty.level);
         boolean hasNotes = sudoku.notes != null && !sudoku.notes.isEmpty();
         writer.writeByte(hasNotes ? 1 : 0);
         if (hasNotes) {
            writer.writeObject(sudoku.notes);
         }
         sudoku.grid.save(writer);
         logger.getValue().logDebug("Saving sudokus, found: " + sudoku.uniqueId);
      }
   }
}
