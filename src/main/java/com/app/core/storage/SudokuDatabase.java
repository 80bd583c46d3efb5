/*
 * Stores sudoku puzzles and their folders in two SQLite tables, `sudoku` and `folder`, and keeps
 * each folder's per-state counters in step with the puzzles it holds. Every public method locks on
 * the class monitor, so reads and writes from different threads run one at a time; the lock is
 * reentrant, so the write methods can call the getters and updateFolder from inside their own
 * transaction. Writes to a sudoku row are followed by a folder counter update through
 * updateFolder, whose nested transaction must also succeed or the outer one rolls back. Static
 * helpers build SQL selections from state, difficulty and game-type sets for the folder list and
 * for sudoku cursors. After a committed change, most writers call SudokuProvider.notifyChange and
 * store a value in DATABASE_LAST_MODIFIED.
 */
package com.app.core.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.a.a.storage.StorageHelper;
import com.app.sudoku.util.AppUtils;
import com.app.sudoku.util.DifficultySet;
import com.app.sudoku.util.GameStateSet;
import com.app.sudoku.util.LogUtils;
import com.app.sudoku.util.ModeSet;
import com.app.sudoku.util.NtpClient;
import com.a.a.sudoku.Difficulty;
import com.a.a.sudoku.GameType;
import com.a.a.sudoku.PlayState;
import com.a.a.sudoku.Sudoku;
import com.a.a.sudoku.SudokuData;
import com.app.sudoku.util.StatisticsCache;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.onegravity.sudoku.application.SudokuApplicationBase;
import com.onegravity.sudoku.manage.SudokuProvider;

/**
 * Every database access goes through dbHelper. Instances hold no other state, so the class-level
 * lock is what orders work across instances.
 */
public final class SudokuDatabase implements GameEntity {
   /**
    * Supplies the database handles through getReadableDatabase2 and getWritableDatabase2. No
    * method here caches a handle between calls.
    */
   public final StorageHelper dbHelper;

   /**
    * Sets four static location fields on StorageHelper, so the values are shared by every helper.
    * Any later instance overwrites them with the same values.
    */
   public SudokuDatabase() {
      StorageHelper helper = new StorageHelper();
      // Combines the external storage root with the package name. The next line adds a
      // sudokulibrary subfolder to that path, and the two after it do the same under the app's
      // private data directory plus /databases.
      StorageHelper.sudokuDbName = "/sdcard/" + SudokuApplicationBase.getAppContext().getPackageName();
      StorageHelper.sdCardDbName = StorageHelper.sudokuDbName + "/sudokulibrary";
      StorageHelper.statisticsDbName = SudokuApplicationBase.getAppContext().getApplicationInfo().dataDir + "/databases";
      StorageHelper.folderDbName = StorageHelper.statisticsDbName + "/sudokulibrary";
      this.dbHelper = helper;
   }

   /**
    * Saves an edited sudoku and returns true only if the row update, the folder counter update and
    * any statistics save all succeed. On any failure the whole transaction rolls back.
    * recordStatistics asks for a solved game to be added to the statistics even when its state did
    * not change in this call.
    */
   public final boolean updateSudoku(long sudokuId, Sudoku sudoku, boolean recordStatistics) {
      // The class lock comes first, then the sudoku's own monitor. Code that locks the sudoku and
      // then calls into this class in the other order could deadlock.
      synchronized (SudokuDatabase.class) {
         synchronized (sudoku) {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase2();
            try {
               db.beginTransaction();
               // The stored copy must be read before the update below. After the update it would
               // already show the new state, and stateChanged could never be true.
               Sudoku oldSudoku = getSudoku(sudokuId, false, false);
               ContentValues values = new ContentValues();
               values.put("data", sudoku.toBytes());
               values.put("modified", sudoku.modified);
               values.put("last_played", sudoku.getLastPlayed());
               values.put("state", sudoku.state.code);
               values.put("type", sudoku.type.code);
               values.put("difficulty", sudoku.difficulty.level);
               values.put("time_played", sudoku.getTimePlayed());
               values.put("puzzle_note", sudoku.notes);
               // The id is concatenated straight into the where clause. Exactly one affected row
               // counts as success.
               int rowAffected = db.update("sudoku", values, "_id=" + sudokuId, null);
               // Compares the stored state with the new one. If there is no stored copy,
               // stateChanged is false and the folder counters are left alone.
               boolean stateChanged = oldSudoku != null && oldSudoku.state != sudoku.state;

               // Zero affected rows (unknown id) falls through to return false. The transaction is
               // then ended without being marked successful.
               if (rowAffected == 1) {
                  if (stateChanged) {
                     SavedGame oldFolder = getFolderOfSudoku(sudokuId);
                     if (oldFolder != null) {
                        // Deleted puzzles are not counted in any folder counter, so a deleted side
                        // is skipped. Example: NOT_PLAYED to PLAYING lowers count_not_played by
                        // one and raises count_playing by one, while PLAYING to DELETED only
                        // lowers count_playing.
                        if (!oldSudoku.isDeleted()) {
                           oldFolder.decrement(oldSudoku.state);
                        }

                        if (!sudoku.isDeleted()) {
                           oldFolder.increment(sudoku.state);
                        }

                        // updateFolder opens a nested transaction. If it fails, it is not marked
                        // successful, and Android then rolls back this outer transaction as well,
                        // including the sudoku row update.
                        if (!updateFolder(oldFolder, false)) {
                           return false;
                        }
                     }
                  }

                  // Statistics are touched only for an existing puzzle, and only when the caller
                  // asked for them or the state changed. Only SOLVED puzzles are added, to the
                  // cache entry for their difficulty and game type.
                  if (oldSudoku != null && (recordStatistics || stateChanged)) {
                     GameStatistics stats = StatisticsCache.get(this, sudoku.difficulty, sudoku.type);
                     // A null statistics object from the cache is skipped without failing the
                     // update.
                     if (stats != null && sudoku.state == PlayState.SOLVED) {
                        stats.addGame(sudoku);
                        if (!stats.save(this)) {
                           return false;
                        }
                     }
                  }

                  // Marked successful only after the row update, the folder update and the
                  // statistics save have all passed. Notification and the last-modified timestamp
                  // come after, so they are written only on the success path.
                  db.setTransactionSuccessful();
                  SudokuProvider.notifyChange(true);
                  markLastModified();
                  return true;
               }

               // Reached when the update affected a number of rows other than one. Nothing is
               // committed.
               return false;
            } catch (Exception e) {
               LogUtils.logError("e", e.getMessage(), e);
               return false;
            } finally {
               // a failing endTransaction() turns any outcome into a failure
               try {
                  db.endTransaction();
               } catch (Exception e) {
                  return false;
               }
            }
         }
      }
   }

   /**
    * Stores the value of NtpClient.elapsedSinceSync() under DATABASE_LAST_MODIFIED. Each
    * sudoku-level write calls it after a successful commit.
    */
   public static void markLastModified() {
      Prefs.putLong(PrefKey.DATABASE_LAST_MODIFIED, NtpClient.elapsedSinceSync(), true);
   }

   /**
    * Runs the given folder query and maps only the first row to a SavedGame. It returns null when
    * there are no rows or when any read or conversion throws. The cursor is closed on every path.
    */
   public final SavedGame queryFolder(SQLiteQueryBuilder builder) {
      synchronized (SudokuDatabase.class) {
         Cursor cursor = null;
         try {
            cursor = builder.query(this.dbHelper.getReadableDatabase2(), (String[])null, (String)null, (String[])null, (String)null, (String)null, (String)null);
            // An empty result gives null. Callers such as moveSudokuToFolder and insertSudoku
            // treat that as a failure.
            if (!cursor.moveToFirst()) {
               return null;
            }

            long id = cursor.getLong(cursor.getColumnIndex("_id"));
            String uniqueId = cursor.getString(cursor.getColumnIndex("unique_id"));
            long modified = cursor.getLong(cursor.getColumnIndex("modified"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            // Only the stored value 1 counts as true for both flags. Any other number reads as
            // false.
            boolean deleted = cursor.getLong(cursor.getColumnIndex("deleted")) == 1L;
            boolean locked = cursor.getLong(cursor.getColumnIndex("capture_folder")) == 1L;
            // The folder table stores difficulty as the enum name, as insertFolder and
            // updateFolder write it. A name that is not a constant makes valueOf throw, and the
            // catch turns that into null.
            Difficulty difficulty1 = Difficulty.valueOf(cursor.getString(cursor.getColumnIndex("difficulty")));
            GameType sudokuType = GameType.fromCode(cursor.getInt(cursor.getColumnIndex("sudoku_type")));
            int count_not_played = cursor.getInt(cursor.getColumnIndex("count_not_played"));
            int count_playing = cursor.getInt(cursor.getColumnIndex("count_playing"));
            int count_solved = cursor.getInt(cursor.getColumnIndex("count_solved"));
            return new SavedGame(id, uniqueId, modified, name, deleted, locked, sudokuType, difficulty1, count_not_played, count_playing, count_solved);
         } catch (Exception e) {
            LogUtils.logError("e", e.getMessage(), e);
            return null;
         } finally {
            AppUtils.closeCursor(cursor);
         }
      }
   }

   /**
    * Looks up a folder by numeric row id. The id goes into the where clause directly, so no
    * escaping is involved.
    */
   public final SavedGame getFolder(long folderId) {
      synchronized (SudokuDatabase.class) {
         SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
         builder.setTables("folder");
         builder.appendWhere("_id=" + folderId);
         return queryFolder(builder);
      }
   }

   /**
    * String.valueOf turns a null name into the text "null", so a null argument looks for a folder
    * literally named null.
    */
   public final SavedGame getFolderByName(String name) {
      synchronized (SudokuDatabase.class) {
         SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
         builder.setTables("folder");
         builder.appendWhere("name=");
         // appendWhereEscapeString quotes and escapes the value, so names containing apostrophes
         // still form a valid condition.
         builder.appendWhereEscapeString(String.valueOf(name));
         return queryFolder(builder);
      }
   }

   public final SavedGame getFolderByUniqueId(String uniqueId) {
      synchronized (SudokuDatabase.class) {
         SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
         builder.setTables("folder");
         builder.appendWhere("unique_id=");
         builder.appendWhereEscapeString(String.valueOf(uniqueId));
         return queryFolder(builder);
      }
   }

   /**
    * Takes two steps: it reads folder_id from the sudoku row, then loads that folder with
    * getFolder. A missing sudoku or a missing folder both give null.
    */
   public final SavedGame getFolderOfSudoku(long sudokuId) {
      synchronized (SudokuDatabase.class) {
         SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
         builder.setTables("sudoku");
         builder.appendWhere("_id=" + sudokuId);
         Cursor cursor = null;
         try {
            cursor = builder.query(this.dbHelper.getReadableDatabase2(), (String[])null, (String)null, (String[])null, (String)null, (String)null, (String)null);
            if (!cursor.moveToFirst()) {
               return null;
            }

            // getFolder re-enters the class lock and opens its own cursor while this one is still
            // open. Both are closed by their own finally blocks.
            return getFolder(cursor.getLong(cursor.getColumnIndex("folder_id")));
         } catch (Exception e) {
            LogUtils.logError("e", e.getMessage(), e);
            return null;
         } finally {
            AppUtils.closeCursor(cursor);
         }
      }
   }

   /**
    * Appends one difficulty=value condition when the set contains the given difficulty, and
    * returns whether it did. A true last argument puts " OR " in front of it. useLevel picks the
    * numeric level, used by the sudoku table, over the enum name, used by the folder table.
    */
   public static boolean appendDifficultyCondition(DifficultySet difficulties, boolean useLevel, StringBuffer select, Difficulty difficulty, boolean onlyIfAppendedAlready) {
      if (difficulties.difficulties.contains(difficulty)) {
         // Example with useLevel false: for EASY after an earlier match this appends " OR
         // difficulty='EASY'". The first match has no prefix.
         select.append((onlyIfAppendedAlready ? " OR " : "") + "difficulty='" + (useLevel ? difficulty.level : difficulty.name()) + "'");
         return true;
      } else {
         return false;
      }
   }

   /**
    * Builds an OR list of difficulty conditions in a fixed order, from VERY_EASY to UNKNOWN. A
    * null or empty set gives an empty buffer. The and flag actually records whether anything has
    * been written yet, so only the first condition has no OR in front.
    */
   public static StringBuffer buildDifficultyClause(DifficultySet difficulties, boolean is_sudoku) {
      StringBuffer select = new StringBuffer();
      if (difficulties != null && !difficulties.difficulties.isEmpty()) {
         // Example: the set {EASY, HARD} with is_sudoku false gives "difficulty='EASY' OR
         // difficulty='HARD'". VERY_EASY is absent, so and stays false until EASY is appended.
         boolean and = appendDifficultyCondition(difficulties, is_sudoku, select, Difficulty.VERY_EASY, false);
         if (appendDifficultyCondition(difficulties, is_sudoku, select, Difficulty.EASY, and)) {
            and = true;
         }

         if (appendDifficultyCondition(difficulties, is_sudoku, select, Difficulty.MODERATE, and)) {
            and = true;
         }

         if (appendDifficultyCondition(difficulties, is_sudoku, select, Difficulty.ADVANCED, and)) {
            and = true;
         }

         if (appendDifficultyCondition(difficulties, is_sudoku, select, Difficulty.HARD, and)) {
            and = true;
         }

         if (appendDifficultyCondition(difficulties, is_sudoku, select, Difficulty.VERY_HARD, and)) {
            and = true;
         }

         if (appendDifficultyCondition(difficulties, is_sudoku, select, Difficulty.FIENDISH, and)) {
            and = true;
         }

         if (appendDifficultyCondition(difficulties, is_sudoku, select, Difficulty.NIGHTMARE, and)) {
            and = true;
         }

         if (appendDifficultyCondition(difficulties, is_sudoku, select, Difficulty.BEYOND_NIGHTMARE, and)) {
            and = true;
         }

         // The return value is not needed here because UNKNOWN is the last difficulty checked.
         appendDifficultyCondition(difficulties, is_sudoku, select, Difficulty.UNKNOWN, and);
      }

      return select;
   }

   /**
    * Builds an OR list of equality tests on the named column, one code per selected game type. If
    * JIGSAW is in the set, each regular code also gets its jigsaw twin. Example: {NORMAL,
    * NORMAL_X, JIGSAW} on column type gives "type=1 OR type=21 OR type=2 OR type=22". JIGSAW alone
    * gives "type=21", and a null or empty set gives an empty buffer.
    */
   public static StringBuffer buildSudokuTypeClause(ModeSet sudokuTypes, String type) {
      StringBuffer select = new StringBuffer();
      if (sudokuTypes != null && !sudokuTypes.modes.isEmpty()) {
         boolean or = false;
         // Checked once up front because every block below consults it when adding the twin code.
         boolean ehtch = sudokuTypes.modes.contains(GameType.JIGSAW);
         if (sudokuTypes.modes.contains(GameType.NORMAL)) {
            select.append(type + "=1");
            or = true;
         }

         // jigsaw variants are stored with codes 20 higher than their regular counterparts
         if (ehtch) {
            select.append((or ? " OR " : "") + type + "=21");
            or = true;
         }

         if (sudokuTypes.modes.contains(GameType.NORMAL_ASTERISK)) {
            select.append((or ? " OR " : "") + type + "=6");
            if (ehtch) {
               select.append(" OR " + type + "=26");
            }

            or = true;
         }

         if (sudokuTypes.modes.contains(GameType.NORMAL_CENTERDOT)) {
            select.append((or ? " OR " : "") + type + "=5");
            if (ehtch) {
               select.append(" OR " + type + "=25");
            }

            or = true;
         }

         if (sudokuTypes.modes.contains(GameType.NORMAL_COLOR)) {
            select.append((or ? " OR " : "") + type + "=7");
            if (ehtch) {
               select.append(" OR " + type + "=27");
            }

            or = true;
         }

         if (sudokuTypes.modes.contains(GameType.NORMAL_HYPER)) {
            select.append((or ? " OR " : "") + type + "=3");
            if (ehtch) {
               select.append(" OR " + type + "=23");
            }

            or = true;
         }

         if (sudokuTypes.modes.contains(GameType.NORMAL_PERCENT)) {
            select.append((or ? " OR " : "") + type + "=4");
            if (ehtch) {
               select.append(" OR " + type + "=24");
            }

            or = true;
         }

         // This is the last block, so it does not set or.
         if (sudokuTypes.modes.contains(GameType.NORMAL_X)) {
            select.append((or ? " OR " : "") + type + "=2");
            if (ehtch) {
               select.append(" OR " + type + "=22");
            }
         }
      }

      return select;
   }

   /**
    * Builds the selection for the folder list. It ANDs a state group, a difficulty group on the
    * stored enum names and a game-type group on sudoku_type. Example: states {PLAYING},
    * difficulties {HARD}, modes {NORMAL}, capture true gives "(count_playing>0 OR
    * capture_folder=0) AND (difficulty='HARD') AND (sudoku_type=1)".
    */
   public static String buildFolderSelection(GameStateSet gamestateSet, DifficultySet difficultySet, ModeSet modeSet, boolean is_capture_folder) {
      StringBuffer select = new StringBuffer();
      boolean or = false;
      boolean and = false;
      // The non-short-circuit | evaluates all three isEmpty calls, so none of the three sets may
      // be null. If any set is empty, the built clauses are replaced by the fixed selection below.
      if (!(gamestateSet.states.isEmpty() | difficultySet.difficulties.isEmpty() | modeSet.modes.isEmpty())) {
         // With capture folders included, a folder with capture_folder=0 always passes the state
         // group. A capture folder passes only if it holds at least one sudoku in a selected
         // state.
         if (is_capture_folder) {
            select.append("(");
            if (!gamestateSet.states.isEmpty()) {
               if (gamestateSet.states.contains(PlayState.NOT_PLAYED)) {
                  select.append("count_not_played>0");
                  or = true;
               }

               if (gamestateSet.states.contains(PlayState.PLAYING)) {
                  select.append((or ? " OR " : "") + "count_playing>0");
                  or = true;
               }

               if (gamestateSet.states.contains(PlayState.SOLVED)) {
                  select.append((or ? " OR " : "") + "count_solved>0");
                  or = true;
               }
            }

            // Added even when no state test came before it, so the group is never an empty pair of
            // parentheses.
            select.append((or ? " OR " : "") + "capture_folder=0");
            select.append(")");
            and = true;
         } else if (!gamestateSet.states.isEmpty()) {
            select.append("(");
            if (gamestateSet.states.contains(PlayState.NOT_PLAYED)) {
               select.append("count_not_played>0");
               or = true;
            }

            if (gamestateSet.states.contains(PlayState.PLAYING)) {
               select.append((or ? " OR " : "") + "count_playing>0");
               or = true;
            }

            if (gamestateSet.states.contains(PlayState.SOLVED)) {
               select.append((or ? " OR " : "") + "count_solved>0");
            }

            select.append(")");
            and = true;
         }

         // Difficulty false means the enum names are used, matching how the folder table stores
         // difficulty.
         if (!difficultySet.difficulties.isEmpty()) {
            select.append(and ? " AND (" : "(");
            select.append(buildDifficultyClause(difficultySet, false));
            select.append(")");
            and = true;
         }

         if (!modeSet.modes.isEmpty()) {
            select.append(and ? " AND (" : "(");
            select.append(buildSudokuTypeClause(modeSet, "sudoku_type"));
            select.append(")");
         }
      } else {
         // Used when any of the three sets is empty, instead of a condition built from them.
         select.append("_id=-1");
      }

      return select.length() == 0 ? null : select.toString();
   }

   /**
    * Appends state, difficulty and game-type groups to the builder's existing where clause.
    * condition should be true when a clause is already present, so the state group gets a leading
    * "and". gamestateSet is dereferenced without a null check, while the other two sets may be
    * null. Example: querySudokus with folder 7, states {NOT_PLAYED} and no difficulties or types
    * gives "folder_id=7 and (state=1)".
    */
   public static void appendWhereClause(SQLiteQueryBuilder builder, GameStateSet gamestateSet, DifficultySet difficultySet, ModeSet sudokuTypeSet, boolean condition) {
      StringBuffer where = new StringBuffer();
      // State codes 1, 2 and 3 are the same values getSudoku maps to NOT_PLAYED, PLAYING and
      // SOLVED.
      if (!gamestateSet.states.isEmpty()) {
         if (condition) {
            where.append(" and");
         }

         where.append(" (");
         boolean or = false;
         if (gamestateSet.states.contains(PlayState.NOT_PLAYED)) {
            where.append("state=1");
            or = true;
         }

         if (gamestateSet.states.contains(PlayState.PLAYING)) {
            where.append((or ? " OR " : "") + "state=2");
            or = true;
         }

         if (gamestateSet.states.contains(PlayState.SOLVED)) {
            where.append((or ? " OR " : "") + "state=3");
         }

         where.append(")");
      }

      // Here true selects numeric levels, because the sudoku table stores difficulty.level.
      if (difficultySet != null && !difficultySet.difficulties.isEmpty()) {
         where.append(" and (");
         where.append(buildDifficultyClause(difficultySet, true));
         where.append(")");
      }

      if (sudokuTypeSet != null && !sudokuTypeSet.modes.isEmpty()) {
         where.append(" and (");
         where.append(buildSudokuTypeClause(sudokuTypeSet, "type"));
         where.append(")");
      }

      // SQLiteQueryBuilder.appendWhere adds the text straight onto the existing clause without a
      // separator. That is why every group begins with its own space and connective.
      if (where.length() > 0) {
         builder.appendWhere(where);
      }

   }

   /**
    * Returns an open cursor over the filtered sudokus of one folder, ordered by id. The caller
    * owns the cursor and must close it, and the lock is released before any row is read.
    */
   public final Cursor querySudokus(long folderId, GameStateSet gamestateSet, DifficultySet difficultySet, ModeSet modeSet, boolean sortDescending) {
      synchronized (SudokuDatabase.class) {
         SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
         builder.setTables("sudoku");
         builder.appendWhere("folder_id=" + folderId);
         appendWhereClause(builder, gamestateSet, difficultySet, modeSet, true);
         SQLiteDatabase db = this.dbHelper.getReadableDatabase2();
         // This is the only place sortDescending matters; it switches the order between "_id DESC"
         // and "_id ASC".
         return builder.query(db, (String[])null, (String)null, (String[])null, (String)null, (String)null, "_id" + (sortDescending ? " DESC" : " ASC"));
      }
   }

   /**
    * Loads one sudoku with its folder's unique id and returns null when it is missing or any read
    * fails. The grid blob is fetched and decoded only when isLoadSudokuData is true, and
    * useBriefQuestion is passed on to loadGrid.
    */
   public final Sudoku getSudoku(long sudokuId, boolean isLoadSudokuData, boolean useBriefQuestion) {
      synchronized (SudokuDatabase.class) {
         Cursor cursor = null;
         try {
            // The inner join means a sudoku whose folder_id matches no folder row is not found.
            // Both tables have unique_id, so the columns are aliased sunique_id and funique_id.
            String sql = "SELECT s._id as _id,s.unique_id as sunique_id,s.created as created,s.modified as modified,s.data as data,s.last_played as last_played,s.state as state,s.type as type,s.difficulty as difficulty,s.time_played as time_played,s.puzzle_note as puzzle_note,f.unique_id as funique_id FROM sudoku s INNER JOIN folder f ON s.folder_id=f._id WHERE s._id=?";
            SQLiteDatabase db = this.dbHelper.getReadableDatabase2();
            // The id is bound as a parameter rather than concatenated into the SQL.
            cursor = db.rawQuery(sql, new String[]{"" + sudokuId});
            if (!cursor.moveToFirst()) {
               return null;
            }

            long id = cursor.getLong(cursor.getColumnIndex("_id"));
            String uid = cursor.getString(cursor.getColumnIndex("sunique_id"));
            long created = cursor.getLong(cursor.getColumnIndex("created"));
            long modified = cursor.getLong(cursor.getColumnIndex("modified"));
            byte[] data = null;
            if (isLoadSudokuData) {
               data = cursor.getBlob(cursor.getColumnIndex("data"));
            }

            long last_played = cursor.getLong(cursor.getColumnIndex("last_played"));
            int state = cursor.getInt(cursor.getColumnIndex("state"));
            // Any stored state code outside 1 to 4 falls back to NOT_PLAYED.
            PlayState state_state = PlayState.NOT_PLAYED;
            switch(state) {
               case 1:
                  state_state = PlayState.NOT_PLAYED;
                  break;
               case 2:
                  state_state = PlayState.PLAYING;
                  break;
               case 3:
                  state_state = PlayState.SOLVED;
                  break;
               case 4:
                  state_state = PlayState.DELETED;
            }

            GameType sudokuType = GameType.fromCode(cursor.getInt(cursor.getColumnIndex("type")));
            // The sudoku table stores the numeric level, which is why fromLevel is used here while
            // queryFolder uses valueOf on a name.
            Difficulty difficulty = Difficulty.fromLevel(cursor.getInt(cursor.getColumnIndex("difficulty")));
            long time_played = cursor.getLong(cursor.getColumnIndex("time_played"));
            String notes = cursor.getString(cursor.getColumnIndex("puzzle_note"));
            String folderUid = cursor.getString(cursor.getColumnIndex("funique_id"));
            SudokuData sdata = new SudokuData();
            sdata.sudokuId = id;
            sdata.uniqueId = uid;
            sdata.state = state_state;
            sdata.type = sudokuType;
            sdata.difficulty = difficulty;
            sdata.created = created;
            sdata.modified = modified;
            sdata.lastPlayed = last_played;
            sdata.timePlayed = time_played;
            sdata.notes = notes;
            // folderId receives the folder's unique_id text, not its numeric row id.
            sdata.folderId = folderUid;
            if (isLoadSudokuData) {
               sdata.loadGrid(useBriefQuestion, data);
            }

            return new Sudoku(sdata);
         } catch (Exception e) {
            LogUtils.logError("e", e.getMessage(), e);
            return null;
         } finally {
            AppUtils.closeCursor(cursor);
         }
      }
   }

   /**
    * Picks the id of the next unsolved, non-deleted sudoku of the same type and difficulty,
    * searching across all folders. It tries id+1 first, then the next matching id above the
    * current one, then the lowest matching id overall. It returns -1 if nothing matches.
    */
   public final long findNextSudokuId(Sudoku currentSudoku) {
      synchronized (SudokuDatabase.class) {
         long sudoku_id = currentSudoku.sudokuId;
         Difficulty sudoku_difficulty = currentSudoku.difficulty;
         GameType sudoku_type = currentSudoku.type;
         // Fast path for the common case where puzzles of one kind sit next to each other.
         // Example: from 41 it tries 42 and returns 42 if that puzzle qualifies.
         Sudoku sudoku = this.getSudoku(sudoku_id + 1L, false, false);
         // Uses the same tests the queries below express in SQL: state not SOLVED and not DELETED,
         // equal type and equal difficulty.
         if (sudoku != null && sudoku.state != PlayState.SOLVED && !sudoku.isDeleted() && sudoku.type.equals(sudoku_type) && sudoku.difficulty.equals(sudoku_difficulty)) {
            return sudoku.sudokuId;
         } else {
            GameStateSet gamestates = new GameStateSet(false);
            gamestates.addState(PlayState.NOT_PLAYED);
            gamestates.addState(PlayState.PLAYING);
            DifficultySet difficulties = new DifficultySet(false);
            difficulties.addDifficulty(sudoku_difficulty);
            ModeSet sudokuTypes = new ModeSet();
            sudokuTypes.clear();
            sudokuTypes.addMode(sudoku_type);
            SQLiteQueryBuilder sudokuBuilder = new SQLiteQueryBuilder();
            sudokuBuilder.setTables("sudoku");
            // Restricts the first search to ids after the current one. appendWhereClause then adds
            // " and (state=1 OR state=2)" plus the difficulty and type groups.
            sudokuBuilder.appendWhere("_id>" + sudoku_id);
            appendWhereClause(sudokuBuilder, gamestates, difficulties, sudokuTypes, true);
            Cursor cursor = null;
            SQLiteDatabase db = null;

            // first look for a matching sudoku after the current one
            try {
               db = this.dbHelper.getReadableDatabase2();
               // Only _id is read, in ascending order, so the first row is the nearest match above
               // the current id.
               cursor = sudokuBuilder.query(db, new String[]{"_id"}, (String)null, (String[])null, (String)null, (String)null, "_id ASC");
               if (cursor.moveToFirst()) {
                  sudoku_id = cursor.getLong(cursor.getColumnIndex("_id"));
                  // A failure in this first search is only logged, and the wrap-around search
                  // below still runs.
                  if (sudoku_id >= 0L) {
                     return sudoku_id;
                  }
               }
            } catch (Exception e) {
               LogUtils.logError("e", e.getMessage(), e);
            } finally {
               AppUtils.closeCursor(cursor);
            }

            // then start over from the beginning
            SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
            builder.setTables("sudoku");
            // With condition false the state group has no leading and, because this builder has no
            // earlier clause. This search has no id bound, so it can return the current puzzle
            // itself if it still qualifies.
            appendWhereClause(builder, gamestates, difficulties, sudokuTypes, false);

            try {
               // Reuses the database handle obtained by the first search.
               cursor = builder.query(db, new String[]{"_id"}, (String)null, (String[])null, (String)null, (String)null, "_id ASC");
               if (!cursor.moveToFirst()) {
                  return -1L;
               }

               sudoku_id = cursor.getLong(cursor.getColumnIndex("_id"));
               if (sudoku_id < 0L) {
                  return -1L;
               }
            } catch (Exception e) {
               LogUtils.logError("e", e.getMessage(), e);
               return -1L;
            } finally {
               try {
                  cursor.close();
               } catch (Exception ignored) {
               }
            }

            // The lowest matching id overall. Example: from 90, with matches only at 12 and 90,
            // the first search finds nothing and this returns 12.
            return sudoku_id;
         }
      }
   }

   /**
    * Soft-deletes a sudoku by setting its state to 4, which getSudoku reads back as DELETED. It
    * also takes the puzzle out of its folder's counter for its previous state, and the row itself
    * is kept.
    */
   public final boolean markSudokuDeleted(long sudokuId, long newModifiedValue) {
      synchronized (SudokuDatabase.class) {
         SQLiteDatabase db = this.dbHelper.getWritableDatabase2();
         try {
            db.beginTransaction();
            // The puzzle and its folder are both read before the update, so the decrement below
            // uses the state the puzzle had before deletion.
            Sudoku sudoku = this.getSudoku(sudokuId, false, false);
            SavedGame oldFolder = this.getFolderOfSudoku(sudokuId);
            if (sudoku == null || oldFolder == null) {
               return false;
            }

            ContentValues values = new ContentValues();
            values.put("state", 4);
            values.put("modified", newModifiedValue);
            int rowAffected = db.update("sudoku", values, "_id=" + sudokuId, null);
            if (rowAffected != 1) {
               return false;
            }

            // For example, a PLAYING puzzle lowers count_playing by one. If updateFolder fails,
            // its nested transaction rolls back the state change as well.
            oldFolder.decrement(sudoku.state);
            if (!this.updateFolder(oldFolder, false)) {
               return false;
            }

            db.setTransactionSuccessful();
            SudokuProvider.notifyChange(true);
            markLastModified();
            return true;
         } catch (Exception e) {
            LogUtils.logError("e", e.getMessage(), e);
            return false;
         } finally {
            try {
               db.endTransaction();
            } catch (Exception e) {
               return false;
            }
         }
      }
   }

   /**
    * Moves a sudoku to another folder and shifts its state count from the old folder to the new
    * one, all in one transaction. Moving to the folder it is already in succeeds without writing
    * anything.
    */
   public final boolean moveSudokuToFolder(long sudokuId, long newFolderId, long newModifiedValue) {
      synchronized (SudokuDatabase.class) {
         SQLiteDatabase db = this.dbHelper.getWritableDatabase2();
         try {
            db.beginTransaction();
            Sudoku sudoku = this.getSudoku(sudokuId, false, false);
            SavedGame oldFolder = this.getFolderOfSudoku(sudokuId);
            SavedGame newFolder = this.getFolder(newFolderId);
            // The non-short-circuit & means all three lookups have already run. Any missing one
            // gives false.
            if (sudoku != null & oldFolder != null & newFolder != null) {
               // Same folder: the transaction commits with no changes. Only the last-modified
               // value is written and no change notification is sent.
               if (oldFolder.id != newFolder.id) {
                  ContentValues values = new ContentValues();
                  values.put("folder_id", newFolderId);
                  values.put("modified", newModifiedValue);
                  int rowAffected = db.update("sudoku", values, "_id=" + sudokuId, (String[])null);
                  // For a deleted sudoku this condition fails, so false is returned and the
                  // folder_id update is rolled back. A deleted puzzle therefore stays in its
                  // folder.
                  if (rowAffected == 1 && !sudoku.isDeleted()) {
                     oldFolder.decrement(sudoku.state);
                     newFolder.increment(sudoku.state);
                     if (this.updateFolder(oldFolder, false) && this.updateFolder(newFolder, false)) {
                        db.setTransactionSuccessful();
                        SudokuProvider.notifyChange(true);
                        markLastModified();
                        return true;
                     }
                  }

                  return false;
               } else {
                  // Nothing was written, so committing here only closes the transaction cleanly.
                  db.setTransactionSuccessful();
                  markLastModified();
                  return true;
               }
            } else {
               return false;
            }
         } catch (Exception e) {
            LogUtils.logError("e", e.getMessage(), e);
            return false;
         } finally {
            try {
               db.endTransaction();
            } catch (Exception e) {
               return false;
            }
         }
      }
   }

   /**
    * Creates a folder row with all three counters at zero and returns it as a SavedGame carrying
    * the new row id. It returns null if the insert fails. The modified value comes from the
    * caller, while created is taken from NtpClient.elapsedSinceSync().
    */
   public final SavedGame insertFolder(String uniqueId, long modified, String name, boolean deleted, boolean locked, GameType sudokuType, Difficulty difficulty) {
      synchronized (SudokuDatabase.class) {
         // The same value is used for the created column and for DATABASE_LAST_MODIFIED below.
         long now = NtpClient.elapsedSinceSync();
         ContentValues values = new ContentValues();
         values.put("unique_id", uniqueId);
         values.put("created", now);
         values.put("modified", modified);
         values.put("deleted", deleted);
         values.put("name", name);
         values.put("capture_folder", locked ? 1 : 0);
         values.put("sudoku_type", sudokuType.code);
         values.put("difficulty", difficulty.name());
         values.put("count_not_played", 0);
         values.put("count_playing", 0);
         values.put("count_solved", 0);
         SQLiteDatabase db = this.dbHelper.getWritableDatabase2();
         try {
            db.beginTransaction();
            // db.insert returns -1 on failure, which the next check turns into null.
            long rowId = db.insert("folder", "_id", values);
            if (rowId < 0L) {
               return null;
            }

            db.setTransactionSuccessful();
            SudokuProvider.notifyChange(false);
            // This writes the same setting markLastModified writes, but reuses the created value
            // rather than reading the clock again.
            Prefs.putLong(PrefKey.DATABASE_LAST_MODIFIED, now, true);
            return new SavedGame(rowId, uniqueId, modified, name, deleted, locked, sudokuType, difficulty, 0, 0, 0);
         } catch (Exception e) {
            LogUtils.logError("e", e.getMessage(), e);
            return null;
         } finally {
            try {
               db.endTransaction();
            } catch (Exception e) {
               return null;
            }
         }
      }
   }

   // the name the manage screen's folder handler uses
   public final SavedGame createFolder(String uniqueId, long modified, String name, boolean deleted, boolean locked, GameType sudokuType, Difficulty difficulty) {
      return insertFolder(uniqueId, modified, name, deleted, locked, sudokuType, difficulty);
   }

   // the name the manage screen's folder handler uses
   public final boolean deleteSudoku(long sudokuId, long newModifiedValue) {
      return markSudokuDeleted(sudokuId, newModifiedValue);
   }

   /**
    * Writes every column of the folder from the given object, including its three counters. It
    * fails unless exactly one row with its id is updated. With updateModified false the folder's
    * own modified value is kept, as every sudoku-level caller here passes it, so counter changes
    * do not move that value.
    */
   public final boolean updateFolder(SavedGame folder, boolean updateModified) {
      synchronized (SudokuDatabase.class) {
         ContentValues values = new ContentValues();
         // The chosen modified value is also written to DATABASE_LAST_MODIFIED after commit. With
         // updateModified false, that setting takes the folder's old modified value.
         long modified = updateModified ? NtpClient.elapsedSinceSync() : folder.modified;
         values.put("modified", modified);
         values.put("name", folder.name);
         values.put("deleted", folder.isDeleted ? 1 : 0);
         values.put("capture_folder", folder.isPredefined ? 1 : 0);
         values.put("difficulty", folder.difficulty.name());
         values.put("sudoku_type", folder.gameType.code);
         values.put("count_not_played", folder.getCount(PlayState.NOT_PLAYED));
         values.put("count_playing", folder.getCount(PlayState.PLAYING));
         values.put("count_solved", folder.getCount(PlayState.SOLVED));
         SQLiteDatabase db = this.dbHelper.getWritableDatabase2();
         try {
            db.beginTransaction();
            // When this runs inside a caller's transaction it is nested. Returning false without
            // marking it successful makes the enclosing transaction roll back too.
            int rowAffected = db.update("folder", values, "_id=" + folder.id, null);
            if (rowAffected != 1) {
               return false;
            }

            db.setTransactionSuccessful();
            SudokuProvider.notifyChange(false);
            Prefs.putLong(PrefKey.DATABASE_LAST_MODIFIED, modified, true);
            return true;
         } catch (Exception e) {
            LogUtils.logError("e", e.getMessage(), e);
            return false;
         } finally {
            try {
               db.endTransaction();
            } catch (Exception e) {
               return false;
            }
         }
      }
   }

   /**
    * Inserts a sudoku into a folder and raises that folder's counter for the puzzle's state. It
    * returns the new row id, or -1 if any step fails, in which case the transaction rolls back.
    */
   public final long insertSudoku(long folderId, Sudoku sudoku) {
      synchronized (SudokuDatabase.class) {
         SQLiteDatabase db = this.dbHelper.getWritableDatabase2();
         try {
            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put("unique_id", sudoku.uniqueId);
            values.put("data", sudoku.toBytes());
            values.put("created", sudoku.created);
            values.put("modified", sudoku.modified);
            values.put("last_played", sudoku.getLastPlayed());
            values.put("state", sudoku.state.code);
            values.put("type", sudoku.type.code);
            values.put("difficulty", sudoku.difficulty.level);
            values.put("time_played", sudoku.getTimePlayed());
            values.put("puzzle_note", sudoku.notes);
            values.put("folder_id", folderId);
            // db.insert returns -1 on failure. The second argument is only SQLite's null-column
            // placeholder and does not affect the stored values.
            long sudokuId = db.insert("sudoku", "name", values);
            if (sudokuId < 0L) {
               return -1L;
            }

            // The folder is looked up after the insert. A missing folder gives -1, and the
            // inserted row is discarded because the transaction is never marked successful.
            SavedGame folder = this.getFolder(folderId);
            if (folder == null) {
               return -1L;
            }

            // Increments the counter for whatever state the puzzle arrives with. Unlike
            // updateSudoku, there is no check for a deleted state here.
            folder.increment(sudoku.state);
            if (!this.updateFolder(folder, false)) {
               return -1L;
            }

            db.setTransactionSuccessful();
            SudokuProvider.notifyChange(true);
            markLastModified();
            return sudokuId;
         } catch (Exception e) {
            LogUtils.logError("e", e.getMessage(), e);
            return -1L;
         } finally {
            try {
               db.endTransaction();
            } catch (Exception e) {
               return -1L;
            }
         }
      }
   }

   /**
    * The sudoku with this unique id, grid loaded, or null (what cloud sync matches snapshots by).
    */
   public final Sudoku getSudokuByUniqueId(String uniqueId) {
      // Takes two steps: it finds the row id by unique_id, then loads the full puzzle through
      // getSudoku, which re-enters the class lock.
      synchronized (SudokuDatabase.class) {
         Cursor cursor = null;
         try {
            // The unique id is bound as a parameter. If several rows share it, the first row the
            // query returns is used.
            cursor = this.dbHelper.getReadableDatabase2().rawQuery("SELECT _id FROM sudoku WHERE unique_id=?", new String[]{uniqueId});
            // Passing true loads and decodes the grid. getSudoku can still return null, for
            // example when the puzzle's folder row is missing from the join.
            return cursor.moveToFirst() ? getSudoku(cursor.getLong(0), true, false) : null;
         } catch (Exception e) {
            LogUtils.logError("e", e.getMessage(), e);
            return null;
         } finally {
            AppUtils.closeCursor(cursor);
         }
      }
   }

}
