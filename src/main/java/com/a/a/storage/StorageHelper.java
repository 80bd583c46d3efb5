/*
 * Bundles several unrelated helpers behind one pair of fields: each constructor puts a different
 * object in value and gives intValue its own meaning, and each method casts value back to the type
 * it expects. The static fields are shared by all instances, holding the cached SQLite helpers and
 * the file name used when the database lives on the SD card. migrateDatabase upgrades the schema
 * step by step up to version 4, which is also the version the open methods pass when they create a
 * helper. The other methods cover asset extraction with progress, dialog building, state-set
 * lookup, text hashing, variable-length integer reads and codec enumeration.
 */
package com.a.a.storage;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.Drawable;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Base64OutputStream;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

import com.app.shared.callbacks.ResultSink;
import com.app.core.lang.ParameterChecks;
import com.a.a.session.AppendHelper;
import com.app.shared.common.ByteHolder;
import com.app.shared.common.CandidateComparator;
import com.app.shared.common.CodecListSource;
import com.app.shared.common.DatabaseOpenHelper;
import com.app.shared.common.EventLogger;
import com.app.shared.common.HashCandidate;
import com.app.shared.common.Hasher;
import com.app.shared.common.IndexedValueStore;
import com.a.a.session.InputListener;
import com.app.shared.common.LogEvent;
import com.app.shared.common.Message;
import com.app.shared.common.MessageBuilder;
import com.app.shared.common.PeekableInput;
import com.app.shared.common.Tokenizer;
import com.app.core.alert.AlertBuilderParams;
import com.app.core.alert.AppDialog;
import com.app.shared.dialog.CheckedItemAdapter;
import com.app.shared.dialog.DialogController;
import com.app.shared.dialog.ItemClickListener;
import com.app.shared.dialog.MultiChoiceAdapter;
import com.app.shared.dialog.MultiChoiceClickListener;
import com.app.shared.entries.Entry;
import com.app.core.storage.StorageException;
import com.a.a.sudoku.Difficulty;
import com.a.a.sudoku.GameType;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.app.shared.progress.ProgressListener;
import com.app.resources.StringIds;
import com.app.shared.tasks.CallableTask;
import com.app.shared.tasks.FontQuery;
import com.app.shared.threads.MainThread;
import com.app.tasks.DispatchRunnable;
import com.app.sudoku.util.AppUtils;
import com.app.sudoku.util.LogUtils;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.onegravity.sudoku.application.SudokuApplicationBase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.PriorityQueue;
import java.util.zip.ZipInputStream;

import org.xmlpull.v1.XmlPullParserException;

/**
 * A method called on an instance whose value holds some other type fails with a
 * ClassCastException, so match each method to the constructor that set up the matching value.
 */
public final class StorageHelper implements InputListener, CallableTask, CodecListSource, ResultSink {
   /**
    * Read only when the SD-card helper is first created; once sdCardDbHelper is cached, changing
    * this name no longer affects which file is opened.
    */
   public static String sdCardDbName;
   public static String sudokuDbName;
   public static String folderDbName;
   public static String statisticsDbName;
   /**
    * Created lazily by the open methods and then reused by every instance, so each database
    * location gets one helper for the life of the process.
    */
   public static SQLiteOpenHelper internalDbHelper;
   public static SQLiteOpenHelper sdCardDbHelper;
   /**
    * Meaning depends on the constructor: a list, a long array, a byte scratch buffer, dialog
    * parameters, a state map, codec infos, a progress listener, a hasher and so on.
    */
   public Object value;
   /**
    * Paired with value: an index, a theme, a default state id, a running progress total, a byte
    * count or a queue capacity, depending on the constructor.
    */
   public int intValue;

   public StorageHelper(int intValue, Object value) {
      this.value = value;
      this.intValue = intValue;
   }

   /**
    * Kind 6 makes a 32-slot long array for getLongAt, kind 11 an empty list with intValue 128, and
    * any other kind an 8-byte scratch holder for readVarLong.
    */
   public StorageHelper(int kind, boolean flag) {
      switch (kind) {
         case 6:
            value = new long[32];
            return;
         case 11:
            value = new ArrayList<>();
            intValue = 128;
            return;
         default:
            value = new ByteHolder(8);
            return;
      }
   }

   public StorageHelper(int intValue, Entry[] entries) {
      this.intValue = intValue;
      value = entries;
   }

   /**
    * The theme is resolved twice: first from 0 to get the context's default, then again from that
    * result to wrap the context; the first result is kept for buildDialog, which passes it to
    * AppDialog.
    */
   public StorageHelper(Context context) {
      int theme = AppDialog.resolveDialogTheme(context, 0);
      value = new AlertBuilderParams(new ContextThemeWrapper(context, AppDialog.resolveDialogTheme(context, theme)));
      intValue = theme;
   }

   /**
    * Parses a StateSet XML block into a map of StateEntry objects keyed by their id, with intValue
    * holding the defaultState resource id, or -1 when that attribute is absent.
    */
   public StorageHelper(Context context, XmlResourceParser parser) {
      intValue = -1;
      value = new SparseArray<>();
      new SparseArray<>();
      TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), Styleable.StateSet);
      int indexCount = array.getIndexCount();
      for (int i = 0; i < indexCount; i++) {
         int index = array.getIndex(i);
         if (index == Styleable.StateSet_defaultState) {
            intValue = array.getResourceId(index, intValue);
         }
      }
      try {
         int eventType = parser.getEventType();
         StateEntry state = null;
         // Event codes follow XmlPullParser: 0 start document, 1 end document, 2 start tag, 3 end
         // tag; the loop stops at the end of the document or at the closing StateSet tag.
         for (; eventType != 1; eventType = parser.next()) {
            if (eventType != 0) {
               if (eventType != 2) {
                  if (eventType == 3 && "StateSet".equals(parser.getName())) {
                     return;
                  }
               } else {
                  String name = parser.getName();
                  int tag;
                  switch (name) {
                     case "State":
                        tag = 2;
                        break;
                     case "LayoutDescription":
                        tag = 0;
                        break;
                     case "StateSet":
                        tag = 1;
                        break;
                     case "Variant":
                        tag = 3;
                        break;
                     default:
                        tag = -1;
                        break;
                  }
                  // LayoutDescription and StateSet tags are skipped; a State becomes the current
                  // entry, and a Variant is attached to the most recent State or dropped if none
                  // has been seen yet.
                  if (tag != 0 && tag != 1) {
                     if (tag != 2) {
                        if (tag != 3) {
                           Log.v("ConstraintLayoutStates", "unknown tag " + name);
                        } else {
                           StateVariant variant = new StateVariant(context, parser);
                           if (state != null) {
                              state.variants.add(variant);
                           }
                        }
                     } else {
                        state = new StateEntry(context, parser);
                        ((SparseArray) value).put(state.id, state);
                     }
                  }
               }
            } else {
               parser.getName();
            }
         }
      } catch (XmlPullParserException e) {
         e.printStackTrace();
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   /**
    * checkNotNull rejects a null result before it is stored.
    */
   public StorageHelper(ConnectionResult connectionResult, int intValue) {
      ParameterChecks.checkNotNull(connectionResult);
      value = connectionResult;
      this.intValue = intValue;
   }

   public StorageHelper() {
   }

   /**
    * Each step runs only when oldVersion is at or below its source version and newVersion is above
    * it, and raising oldVersion lets later steps follow. For example, 1 to 4 runs all three steps
    * and 3 to 4 runs only the last. Any failure is wrapped in a StorageException whose message
    * names both versions.
    */
   public static void migrateDatabase(SQLiteDatabase database, int oldVersion, int newVersion) throws StorageException {
      if (oldVersion <= 1 && newVersion > 1) {
         LogUtils.truncateTag("n");
         try {
            GameType normalType = GameType.NORMAL;
            // Rows that already exist receive type 1 through the column default.
            database.execSQL("alter table folder add sudoku_type INTEGER default 1");
            database.execSQL("alter table statistics add sudoku_type INTEGER default 1");
            database.execSQL("alter table sudoku add type INTEGER default 1");
            Difficulty[] difficulties = Difficulty.values();
            int length = difficulties.length;
            // Ids start at 11, and each difficulty gets one consecutive id per non-normal game
            // type, with four zeroed counters and the type code. With two such types, for
            // instance, the first difficulty takes ids 11 and 12.
            int rowId = 11;
            for (int i = 0; i < length; i++) {
               Difficulty difficulty = difficulties[i];
               for (GameType type : GameType.values()) {
                  if (!type.equals(GameType.NORMAL)) {
                     database.execSQL("insert into statistics values(" + rowId + ", " + difficulty.level + ", 0, 0, 0, 0, "
                           + type.code + ");");
                     rowId++;
                  }
               }
            }
         } catch (Exception e) {
            throw new StorageException(SudokuApplicationBase.getAppContext()
                  .getString(StringIds.dbmigrate_exception_specific, "" + oldVersion, "" + newVersion), e);
         }
         oldVersion = 2;
      }

      if (oldVersion <= 2 && newVersion > 2) {
         LogUtils.truncateTag("n");
         try {
            database.execSQL("ALTER TABLE statistics ADD moving_average_t1 DEFAULT -1");
            database.execSQL("ALTER TABLE statistics ADD moving_average_t2 DEFAULT -1");
            database.execSQL("ALTER TABLE statistics ADD moving_average_t3 DEFAULT -1");
            database.execSQL("ALTER TABLE statistics ADD moving_average_t4 DEFAULT -1");
            database.execSQL("ALTER TABLE statistics ADD moving_average_t5 DEFAULT -1");
            // Set inside the try, so a failure in this step reports 2 as the old version.
            oldVersion = 3;
         } catch (Exception e) {
            throw new StorageException(SudokuApplicationBase.getAppContext()
                  .getString(StringIds.dbmigrate_exception_specific, "" + oldVersion, "" + newVersion), e);
         }
      }

      if (oldVersion <= 3 && newVersion > 3) {
         LogUtils.truncateTag("n");
         try {
            database.execSQL("alter table folder add modified INTEGER default 0");
            database.execSQL("alter table folder add unique_id TEXT");
            // Existing rows take their current _id as unique_id, so none is left without one after
            // the upgrade.
            database.execSQL("update folder set unique_id = _id");
            database.execSQL("alter table folder add deleted INTEGER default 0");
            database.execSQL("alter table sudoku add modified INTEGER default 0");
            database.execSQL("alter table sudoku add unique_id TEXT");
            database.execSQL("update sudoku set unique_id = _id");
         } catch (Exception e) {
            throw new StorageException(SudokuApplicationBase.getAppContext()
                  .getString(StringIds.dbmigrate_exception_specific, "" + oldVersion, "" + newVersion), e);
         }
      }
   }

   @Override
   public void storeValue(Object result) {
      ((IndexedValueStore) this.value).store(this.intValue, (String) result);
   }

   @Override
   public boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
      return capabilities.isFeatureSupported(feature);
   }

   @Override
   public boolean collapseSheet(View view) {
      ((BottomSheetBehavior) this.value).setState(this.intValue);
      return true;
   }

   @Override
   public Object runWithResult(FontQuery task) {
      Boolean result;
      if (task.isSuccessful()) {
         EventLogger logger = (EventLogger) task.getResult();
         byte[] payload = ((Message) ((MessageBuilder) this.value).build()).toByteArray();
         LogEvent event = new LogEvent(logger, payload);
         event.eventCode = this.intValue;
         event.send();
         result = Boolean.TRUE;
      } else {
         result = Boolean.FALSE;
      }
      return result;
   }

   @Override
   public boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities) {
      return capabilities.isFeatureRequired(feature);
   }

   /**
    * With false, the location follows the SD-card preference through getReadableDatabase2 rather
    * than forcing internal storage. Reading columns from the first folder and sudoku rows makes a
    * missing column fail the check, because getColumnIndex then returns -1. Empty tables still
    * pass. Any exception, including a null database from getReadableDatabase2, yields false.
    */
   public boolean checkDatabase(boolean useSdCard) {
      LogUtils.truncateTag("n");
      SQLiteDatabase database = null;
      Cursor folderCursor = null;
      Cursor sudokuCursor = null;
      try {
         if (useSdCard) {
            database = this.openReadableDatabase(true);
         } else {
            database = this.getReadableDatabase2();
         }
         // The reference taken here is released in finally, keeping the database open while both
         // cursors are read.
         database.acquireReference();
         folderCursor = database.rawQuery("select * from folder where _id>0 limit 1", null);
         sudokuCursor = database.rawQuery("select * from sudoku where _id>0 limit 1", null);
         if (folderCursor.moveToFirst() && sudokuCursor.moveToFirst()) {
            folderCursor.getLong(folderCursor.getColumnIndex("_id"));
            folderCursor.getString(folderCursor.getColumnIndex("difficulty"));
            sudokuCursor.getLong(sudokuCursor.getColumnIndex("_id"));
            sudokuCursor.getLong(sudokuCursor.getColumnIndex("created"));
         }
         return true;
      } catch (Exception e) {
         LogUtils.logError("n", "Error in checkDB()", e);
         return false;
      } finally {
         AppUtils.closeCursor(folderCursor);
         AppUtils.closeCursor(sudokuCursor);
         // database stays null when opening failed, and an error while releasing it is ignored so
         // it cannot replace the result.
         if (database != null) {
            try {
               database.releaseReference();
            } catch (Exception ignored) {
            }
         }
      }
   }

   /**
    * Only the first entry of the bundled zip is copied to filePath. Example: a 2,000,000-byte
    * entry gives a chunk of 100,000, so each 100,000 bytes written adds 750 to the progress total.
    * Failures close every stream and rethrow, while a close failure after a successful copy turns
    * the result false.
    */
   public boolean extractSudokuLibrary(String directory, String filePath) throws IOException {
      LogUtils.truncateTag("n");
      InputStream assetStream = null;
      ZipInputStream zipStream = null;
      FileOutputStream outputStream = null;
      boolean copied;
      try {
         assetStream = SudokuApplicationBase.getAppContext().getAssets().open("sudokulibrary.zip");
         zipStream = new ZipInputStream(assetStream);
         // progress advances once per twentieth of the first entry's size
         int chunkSize = (int) zipStream.getNextEntry().getSize() / 20;
         new File(directory).mkdirs();
         File file = new File(filePath);
         // createNewFile keeps an existing file, and FileOutputStream then truncates it, so an
         // earlier copy is overwritten.
         file.createNewFile();
         outputStream = new FileOutputStream(file);
         copied = this.copyWithProgress(zipStream, outputStream, chunkSize, 750);
      } catch (Throwable e) {
         try {
            AppUtils.closeStream(zipStream);
            AppUtils.closeStream(assetStream);
            AppUtils.closeStream(outputStream);
         } catch (Exception ignored) {
         }
         throw e;
      }
      try {
         AppUtils.closeStream(zipStream);
         AppUtils.closeStream(assetStream);
         AppUtils.closeStream(outputStream);
      } catch (Exception e) {
         copied = false;
      }
      return copied;
   }

   /**
    * intValue is a running progress total that carries over between calls. The method returns true
    * only if the final file-descriptor sync succeeds; the data is flushed either way.
    */
   public boolean copyWithProgress(ZipInputStream input, FileOutputStream output, int chunkSize, int stepSize) throws IOException {
      byte[] buffer = new byte[4096];
      boolean synced = false;
      int pending = 0;
      while (true) {
         int read = input.read(buffer);
         if (read <= 0) {
            break;
         }
         output.write(buffer, 0, read);
         pending += read;
         // Bytes below one chunk are carried forward. Example: chunk 100,000 and pending 102,400
         // give one step, add 750 to the total and leave 2,400 pending.
         int steps = pending / chunkSize;
         if (steps > 0) {
            int progress = this.intValue = steps * stepSize + this.intValue;
            ProgressListener listener = (ProgressListener) this.value;
            // With no listener in value the total still advances, but nobody is notified.
            if (listener != null) {
               MainThread.post(new DispatchRunnable(progress, 0, listener));
            }
            pending -= steps * chunkSize;
         }
      }
      output.flush();
      try {
         output.getFD().sync();
         synced = true;
      } catch (IOException ignored) {
      }
      return synced;
   }

   /**
    * Creates the dialog with the context held in params and the theme kept in intValue, then
    * copies each field that was set into its controller. A custom title view takes precedence over
    * both the title and the icon.
    */
   public AppDialog buildDialog() {
      AlertBuilderParams params = (AlertBuilderParams) this.value;
      AppDialog dialog = new AppDialog(params.context, this.intValue);
      View customTitleView = params.customTitleView;
      DialogController controller = dialog.controller;
      if (customTitleView != null) {
         controller.customTitleView = customTitleView;
      } else {
         CharSequence title = params.title;
         if (title != null) {
            controller.title = title;
            TextView titleView = controller.titleView;
            if (titleView != null) {
               titleView.setText(title);
            }
         }

         Drawable icon = params.icon;
         if (icon != null) {
            controller.icon = icon;
            controller.iconId = 0;
            ImageView iconView = controller.iconView;
            if (iconView != null) {
               // Visibility 0 is View.VISIBLE, which reveals an icon view that may have been
               // hidden.
               iconView.setVisibility(0);
               controller.iconView.setImageDrawable(icon);
            }
         }
      }

      CharSequence message = params.message;
      if (message != null) {
         controller.message = message;
         TextView messageView = controller.messageView;
         if (messageView != null) {
            messageView.setText(message);
         }
      }

      CharSequence positiveText = params.positiveButtonText;
      if (positiveText != null) {
         // The codes -1, -2 and -3 are DialogInterface's positive, negative and neutral button
         // ids.
         controller.setButton(-1, positiveText, params.positiveButtonListener);
      }

      CharSequence negativeText = params.negativeButtonText;
      if (negativeText != null) {
         controller.setButton(-2, negativeText, params.negativeButtonListener);
      }

      CharSequence neutralText = params.neutralButtonText;
      if (neutralText != null) {
         controller.setButton(-3, neutralText, params.neutralButtonListener);
      }

      // Multi-choice always builds an adapter over items and ignores params.adapter. Otherwise a
      // supplied adapter is preferred, with a checked-item adapter over items as the fallback.
      if (params.items != null || params.adapter != null) {
         AlertController$RecycleListView listView = (AlertController$RecycleListView) params.inflater.inflate(controller.listLayout, null);
         ListAdapter adapter;
         if (params.isMultiChoice) {
            adapter = new MultiChoiceAdapter(params, params.context, controller.multiChoiceItemLayout, params.items, listView);
         } else {
            int layout = params.isSingleChoice ? controller.singleChoiceItemLayout : controller.listItemLayout;
            adapter = params.adapter;
            if (adapter == null) {
               adapter = new CheckedItemAdapter(params.context, layout, android.R.id.text1, params.items);
            }
         }

         controller.adapter = adapter;
         controller.checkedItem = params.checkedItem;
         // A plain click listener wins over a checkbox listener when both are set.
         if (params.onClickListener != null) {
            listView.setOnItemClickListener(new ItemClickListener(params, controller));
         } else if (params.onCheckboxClickListener != null) {
            listView.setOnItemClickListener(new MultiChoiceClickListener(params, listView, controller));
         }

         if (params.isSingleChoice) {
            // Choice modes 1 and 2 are ListView's single and multiple choice.
            listView.setChoiceMode(1);
         } else if (params.isMultiChoice) {
            listView.setChoiceMode(2);
         }

         controller.listView = listView;
      }

      View view = params.view;
      if (view != null) {
         controller.view = view;
         // A custom view replaces any layout resource and clears the spacing flag.
         controller.viewLayoutResId = 0;
         controller.viewSpacingSpecified = false;
      }

      dialog.setCancelable(params.cancelable);
      // Touch-outside cancelling is switched on only for cancelable dialogs; otherwise it is left
      // as set by AppDialog.
      if (params.cancelable) {
         dialog.setCanceledOnTouchOutside(true);
      }

      // Cancel and dismiss listeners are assigned even when null, while the key listener is set
      // only when present.
      dialog.setOnCancelListener(params.onCancelListener);
      dialog.setOnDismissListener(params.onDismissListener);
      DialogInterface.OnKeyListener keyListener = params.onKeyListener;
      if (keyListener != null) {
         dialog.setOnKeyListener(keyListener);
      }

      return dialog;
   }

   /**
    * The location comes from the stored preference. Failures are logged and returned as null, so
    * callers must check the result.
    */
   public synchronized SQLiteDatabase getReadableDatabase2() {
      boolean onSdCard = Prefs.getBoolean(PrefKey.DB_IS_ON_SDCARD);

      SQLiteDatabase database;
      try {
         database = this.openReadableDatabase(onSdCard);
      } catch (Exception e) {
         LogUtils.logError("n", "getReadableDatabase(" + onSdCard + ") failed", e);
         database = null;
      }

      return database;
   }

   /**
    * Creates the helper for the chosen file on first use with version 4, the highest version
    * migrateDatabase upgrades to, and caches it statically. Internal storage always uses the file
    * name "sudokulibrary". Exceptions propagate to the caller.
    */
   public synchronized SQLiteDatabase openReadableDatabase(boolean onSdCard) {
      SQLiteDatabase database;
      if (onSdCard) {
         SQLiteOpenHelper helper = sdCardDbHelper;
         if (helper == null) {
            helper = new DatabaseOpenHelper(SudokuApplicationBase.getAppContext(), sdCardDbName, null, 4);
         }
         database = helper.getReadableDatabase();
         sdCardDbHelper = helper;
      } else {
         SQLiteOpenHelper helper = internalDbHelper;
         if (helper == null) {
            helper = new DatabaseOpenHelper(SudokuApplicationBase.getAppContext(), "sudokulibrary", null, 4);
         }
         database = helper.getReadableDatabase();
         internalDbHelper = helper;
      }

      database.getPath();
      LogUtils.truncateTag("n");
      return database;
   }

   /**
    * Writable counterpart of getReadableDatabase2: same preference lookup, same null on failure.
    */
   public synchronized SQLiteDatabase getWritableDatabase2() {
      boolean onSdCard = Prefs.getBoolean(PrefKey.DB_IS_ON_SDCARD);

      SQLiteDatabase database;
      try {
         database = this.openWritableDatabase(onSdCard);
      } catch (Exception e) {
         LogUtils.logError("n", "getWritableDatabase(" + onSdCard + ") failed", e);
         database = null;
      }

      return database;
   }

   // the name the manage screen's folder tasks use
   public SQLiteDatabase getDatabase() {
      // Returns null when the writable database cannot be opened.
      return getWritableDatabase2();
   }

   /**
    * Shares the cached helpers with openReadableDatabase, so a helper created by either method
    * serves both.
    */
   public synchronized SQLiteDatabase openWritableDatabase(boolean onSdCard) {
      SQLiteDatabase database;
      if (onSdCard) {
         SQLiteOpenHelper helper = sdCardDbHelper;
         if (helper == null) {
            helper = new DatabaseOpenHelper(SudokuApplicationBase.getAppContext(), sdCardDbName, null, 4);
         }
         database = helper.getWritableDatabase();
         sdCardDbHelper = helper;
      } else {
         SQLiteOpenHelper helper = internalDbHelper;
         if (helper == null) {
            helper = new DatabaseOpenHelper(SudokuApplicationBase.getAppContext(), "sudokulibrary", null, 4);
         }
         database = helper.getWritableDatabase();
         internalDbHelper = helper;
      }

      database.getPath();
      LogUtils.truncateTag("n");
      return database;
   }

   public boolean hasMore() {
      // intValue acts as a cursor into the list held in value.
      return this.intValue < ((List) this.value).size();
   }

   public void setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
      AlertBuilderParams params = (AlertBuilderParams) this.value;
      // The text is resolved from the parameter context at call time; buildDialog only reads the
      // stored text and listener.
      params.negativeButtonText = params.context.getText(textId);
      params.negativeButtonListener = listener;
   }

   public void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
      AlertBuilderParams params = (AlertBuilderParams) this.value;
      params.positiveButtonText = params.context.getText(textId);
      params.positiveButtonListener = listener;
   }

   public void setMessage(int textId) {
      AlertBuilderParams params = (AlertBuilderParams) this.value;
      // The text goes into the title field, so buildDialog shows it as the title unless a custom
      // title view is set.
      params.title = params.context.getText(textId);
   }

   @Override
   public void reportError(Throwable error) {
      // Forwards the error together with a fixed label string to zzu.zzo().h.
      zzu.zzo().h("BufferingUrlPinger.attributionReportingManager", error);
   }

   /**
    * The match position is fixed at -1, -1. For stateId -1 the first stored state is used, and the
    * result is -1 when no variant matches. For any other id, a state with no matching variant
    * falls back to its own constraintSetId, and an unknown id gives -1.
    */
   public int findStateResource(int stateId) {
      int notFound = -1;
      float position = -1;
      SparseArray states = (SparseArray) this.value;
      int index = 0;
      if (-1 == stateId) {
         StateEntry state;
         if (stateId == -1) {
            state = (StateEntry) states.valueAt(0);
         } else {
            state = (StateEntry) states.get(-1);
         }
         if (state != null) {
            while (true) {
               ArrayList variants = state.variants;
               if (index >= variants.size()) {
                  index = -1;
                  break;
               }
               if (((StateVariant) variants.get(index)).matches(position, position)) {
                  break;
               }
               index++;
            }
            if (-1 == index) {
               return notFound;
            }
            return index == -1 ? state.constraintSetId : ((StateVariant) state.variants.get(index)).constraintSetId;
         }
      } else {
         StateEntry state = (StateEntry) states.get(stateId);
         if (state != null) {
            while (true) {
               ArrayList variants = state.variants;
               if (index < variants.size()) {
                  if (!((StateVariant) variants.get(index)).matches(position, position)) {
                     index++;
                     continue;
                  }
               } else {
                  index = -1;
               }
               return index == -1 ? state.constraintSetId : ((StateVariant) state.variants.get(index)).constraintSetId;
            }
         }
      }
      return notFound;
   }

   /**
    * Lowercases the lines, tokenizes each row and offers word windows to a priority queue sized by
    * intValue, then hashes each queued text with the Hasher in value and returns the hashes
    * Base64-encoded. intValue must be at least 1, since PriorityQueue rejects a smaller capacity.
    */
   public String computeHash(ArrayList lines) {
      StringBuilder builder = new StringBuilder();
      int size = lines.size();
      for (int i = 0; i < size; i++) {
         builder.append(((String) lines.get(i)).toLowerCase(Locale.US));
         builder.append('\n');
      }

      String[] rows = builder.toString().split("\n");
      String empty = "";
      // split drops trailing empty strings, so input made only of empty lines yields no rows and
      // returns the empty string here.
      if (rows.length != 0) {
         ByteArrayOutputStream byteStream = new ByteArrayOutputStream(4096);
         Base64OutputStream base64Stream = new Base64OutputStream(byteStream, 10);
         CandidateComparator comparator = new CandidateComparator(5);
         PriorityQueue queue = new PriorityQueue<>(this.intValue, comparator);

         rowLoop:
         for (int row = 0; row < rows.length; row++) {
            String[] words = Tokenizer.tokenize(rows[row], false);
            if (words.length != 0) {
               int wordCount = words.length;
               int capacity = this.intValue;
               if (wordCount >= 6) {
                  // rolling hash over every window of six consecutive words
                  long hash = AppendHelper.initialHash(6, words);
                  AppendHelper.offerCandidate(capacity, hash, AppendHelper.joinWords(words, 0, 6), 6, queue);
                  int start = 1;
                  while (true) {
                     int length = words.length;
                     // Windows start at 0 through length minus 6. Example: 8 words give windows at
                     // 0, 1 and 2, and then the row is finished without reaching the whole-row
                     // offer below.
                     if (start >= length - 5) {
                        continue rowLoop;
                     }
                     int removed = Tokenizer.wordHash(words[start - 1]);
                     int added = Tokenizer.wordHash(words[start + 5]);
                     String text = AppendHelper.joinWords(words, start, 6);
                     long power = AppendHelper.powerMod(5, 16785407L);
                     // Removes the leaving word's term scaled by power, then multiplies by
                     // 16785407, all modulo 1073807359. Adding the modulus first keeps the
                     // difference positive while hash stays below the modulus, and word hashes are
                     // offset by 2147483647 before reduction.
                     long shifted = (hash + 1073807359L - (removed + 2147483647L) % 1073807359L * power % 1073807359L)
                           % 1073807359L * 16785407L % 1073807359L;
                     hash = ((added + 2147483647L) % 1073807359L + shifted) % 1073807359L;
                     AppendHelper.offerCandidate(capacity, hash, text, length, queue);
                     start++;
                  }
               }
               // Reached only by rows of one to five words, which are offered once as a whole.
               AppendHelper.offerCandidate(capacity, AppendHelper.initialHash(wordCount, words), AppendHelper.joinWords(words, 0, wordCount), wordCount, queue);
            }
         }

         // PriorityQueue iteration does not follow priority order, so hashes are written in the
         // queue's internal array order.
         Iterator iterator = queue.iterator();
         while (iterator.hasNext()) {
            HashCandidate candidate = (HashCandidate) iterator.next();
            try {
               base64Stream.write(((Hasher) this.value).hash(candidate.text));
            } catch (IOException e) {
               zzm.zzh("Error while writing hash to byteStream", e);
               // A write failure is logged and stops further writes; the bytes written so far are
               // still returned.
               break;
            }
         }

         try {
            base64Stream.close();
         } catch (IOException e) {
            zzm.zzh("HashManager: Unable to convert to Base64.", e);
         }

         try {
            byteStream.close();
            return byteStream.toString();
         } catch (IOException e) {
            zzm.zzh("HashManager: Unable to convert to Base64.", e);
            return "";
         }
      } else {
         return empty;
      }
   }

   public long getLongAt(int index) {
      // Bounds are checked against intValue, not the array length. For example, index 5 with
      // intValue 3 throws "Invalid index 5, size is 3".
      if (index >= 0 && index < this.intValue) {
         return ((long[]) this.value)[index];
      } else {
         StringBuilder message = new StringBuilder();
         message.append("Invalid index ");
         message.append(index);
         message.append(", size is ");
         message.append(this.intValue);
         throw new IndexOutOfBoundsException(message.toString());
      }
   }

   // Reads a variable-length integer whose length is given by the leading one bit of the first byte.
   public long readVarLong(PeekableInput input) {
      // A zero first byte returns Long.MIN_VALUE and leaves intValue unchanged. Otherwise the
      // number of zero bits above the first one bit gives the count of extra bytes, at most 7,
      // which fits the 8-byte scratch the default constructor branch requests. Example: 0x40
      // followed by 0x05 gives length 2 and value 5, and intValue grows by 2.
      ByteHolder scratch = (ByteHolder) this.value;
      byte[] data = scratch.data;
      int read = 0;
      input.peekFully(data, 0, 1, false);
      int firstByte = scratch.data[0] & 0xff;
      if (firstByte != 0) {
         int mask = 128;
         int extraBytes = 0;
         int length;
         while (true) {
            length = extraBytes + 1;
            if ((firstByte & mask) != 0) {
               break;
            }
            mask >>= 1;
            extraBytes = length;
         }
         // Clearing the marker bit leaves only the value bits of the first byte.
         long result = firstByte & ~mask;
         input.peekFully(scratch.data, 1, extraBytes, false);
         while (read < extraBytes) {
            read++;
            // Extra bytes are accumulated most significant first.
            result = (scratch.data[read] & 0xff) + (result << 8);
         }
         this.intValue += length;
         return result;
      }
      return Long.MIN_VALUE;
   }

   @Override
   public int getCodecCount() {
      // The codec list is fetched once using intValue as the MediaCodecList kind and then cached
      // in value for both codec methods.
      if ((MediaCodecInfo[]) this.value == null) {
         this.value = new MediaCodecList(this.intValue).getCodecInfos();
      }

      return ((MediaCodecInfo[]) this.value).length;
   }

   @Override
   public MediaCodecInfo getCodecInfo(int index) {
      if ((MediaCodecInfo[]) this.value == null) {
         this.value = new MediaCodecList(this.intValue).getCodecInfos();
      }

      return ((MediaCodecInfo[]) this.value)[index];
   }

   @Override
   public boolean isEnabled() {
      // Always reports enabled; nothing in this class changes that.
      return true;
   }
}
