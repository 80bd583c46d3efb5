/*
 * Shows the folders that match the saved state, level and type filters as an expandable list, with
 * each folder's Sudokus as children, and handles the menus that create, edit, move, copy, delete
 * and generate them. Data comes through loaders: id -1 queries SudokuProvider.FOLDERS_URI, and any
 * other id queries SudokuProvider.SUDOKUS_URI for the folder named in its Bundle. loaderArgs
 * records every loader id with its arguments, so reloadFolders and the saved state can restore
 * them. Dialog results are observed and passed to FolderEventHandler. The static handleSudokuEvent
 * and startFolderTask act only on events that carry this fragment's instanceId. E must run before
 * reloadFolders, because reloadFolders builds its filter models from the PrefKeys that E reads.
 */
package com.a.a.folder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.a.a.ads.AdsMarker;
import com.app.sudoku.util.AppUtils;
import com.app.sudoku.util.DifficultySet;
import com.app.sudoku.util.GameStateSet;
import com.app.sudoku.util.GenerateTask;
import com.app.sudoku.util.ModeSet;
import com.app.sudoku.util.NtpClient;
import com.app.core.storage.GameEntity;
import com.app.core.storage.SavedGame;
import com.app.core.storage.SudokuDatabase;
import com.app.locator.ServiceLocator;
import com.app.dialogs.BaseDialogFragment;
import com.app.core.dialogs.CreateFolderDialog;
import com.app.core.dialogs.DeleteFolderDialog;
import com.app.core.dialogs.DeleteSudokuDialog;
import com.app.core.dialogs.DifficultyPickerDialog;
import com.app.core.dialogs.EditNoteDialog;
import com.app.core.dialogs.FolderPickerDialog;
import com.app.core.dialogs.RenameFolderDialog;
import com.app.core.dialogs.ResetFolderDialog;
import com.a.a.event.CopyFolderEvent;
import com.a.a.event.SudokuChangedEvent;
import com.a.a.sudoku.Difficulty;
import com.a.a.sudoku.GameType;
import com.a.a.sudoku.Sudoku;
import com.a.a.sudoku.SudokuData;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.a.a.session.BroadcastListener;
import com.app.core.res.R;
import com.a.a.topics2.TopicListener;
import com.a.a.game.GameModel;
import com.a.a.game.StringUtils;
import com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerImpl;
import com.onegravity.sudoku.game.SudokuEditActivity;
import com.onegravity.sudoku.game.SudokuPlayActivity;
import com.onegravity.sudoku.manage.SudokuProvider;
import com.onegravity.sudoku.manage.filter.SudokuFilterActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import com.jakewharton.rxrelay2.BehaviorRelay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

/** Show the list of folders (and sudokus) */
@SuppressLint({"Range"})
public class SudokuManageFragment extends com.a.a.s0.L implements ExpandableListView.OnChildClickListener, com.a.a.y0.a {

    // The four extra names are built from this class's package name plus a fixed suffix. K uses
    // them as keys when it hands the filter PrefKeys to SudokuFilterActivity.
    public static final String STATE_FILTER_KEY =
            StringUtils.concat(SudokuManageFragment.class.getPackage().getName(), "_sudoku_filter_state");

    public static final String LEVEL_FILTER_KEY =
            StringUtils.concat(SudokuManageFragment.class.getPackage().getName(), "_sudoku_filter_level");

    public static final String TYPE_FILTER_KEY =
            StringUtils.concat(SudokuManageFragment.class.getPackage().getName(), "_sudoku_filter_type");

    public static final String SHOW_EMPTY_KEY =
            StringUtils.concat(SudokuManageFragment.class.getPackage().getName(), "_show_empty_folders_setting");

    // All five keys come from the newInstance arguments and are read back in E. reloadFolders
    // turns the first four into filter models and a flag, and K writes the sort toggle under
    // sortOrderFilter.
    public PrefKey stateFilter, levelFilter, typeFilter, showEmptyFilter, sortOrderFilter;

    /** the list Fragment's list Adapter */
    public ManageSudokuAdapter folderAdapter;

    // Created once in E with the arguments (1, false), and handed to every ManageSudokuAdapter
    // that reloadFolders builds.
    public GameModel sortHelper;

    // reloadFolders overwrites this from the sortOrderFilter preference, so a value restored in E
    // lasts only until the next reload. It selects the "descending" or "ascending" sort argument
    // of every CursorLoader and is passed to each FolderPickerDialog.
    public boolean descendingOrder;

    // The root view inflated in F. Every confirmation or error message after a database change is
    // shown against it.
    public ViewGroup listContainer;

    // Rebuilt from the PrefKeys on each reloadFolders call. m encodes their toQueryString values
    // as the first three path segments of both provider URIs, and stateFilterModel is also passed
    // to the adapter.
    public GameStateSet stateFilterModel;
    public DifficultySet levelFilterModel;
    public ModeSet typeFilterModel;

    // Read from preferences in reloadFolders and appended as "true" or "false", the last path
    // segment of the folder URI.
    public boolean showEmptyFolders;

    // Saved and restored with the instance state. M passes it to reloadFolders and then resets it,
    // so a restored true forces exactly one full loader reset.
    public Boolean forceRestart = false;

    // Cast to CloudSyncManagerImpl after each successful create, move or copy, to request a puzzle
    // sync.
    public final TopicListener cloudSyncManager = (TopicListener) ServiceLocator.get(TopicListener.class);
    // Every database call in this class casts this to SudokuDatabase first.
    public final GameEntity sudokuDatabase = (GameEntity) ServiceLocator.get(GameEntity.class);

    /** the ids of the loaders we've created and their arguments */
    public TreeMap<Integer, Bundle> loaderArgs;

    /** running task that generates Sudokus into a folder */
    public GenerateTask runningCopyTask;
    // Holds group positions, not folder ids. L fills it, N saves it, and l re-expands those
    // positions when the folder cursor arrives. A full loader reset empties it, and a failed
    // expansion drops it to null.
    public ArrayList expandedGroups;

    // B emits TRUE here after the filter activity returns. BehaviorRelay replays the latest value
    // to anyone who subscribes later.
    public final BehaviorRelay resultListener = BehaviorRelay.create();

    /** We want unique ids for the dialogs...Doing this should do the trick */
    public final long instanceId = Math.round(Math.random() * Long.MAX_VALUE);

    // M registers this for the "IMPORT_DONE" action, and G removes every registration it holds.
    public final BroadcastListener broadcastListener = new BroadcastListener(8, this);

    /** context-menu items */
    public final FolderLongClickListener longClickListener = new FolderLongClickListener(this);

    public SudokuManageFragment() {
        AdsMarker adsMarker = (AdsMarker) ServiceLocator.get(AdsMarker.class);
    }

    // Each PrefKey is stored as a Serializable under a key that E reads back by the same literal
    // name. Renaming a key here without changing it in E leaves that filter null.
    public static SudokuManageFragment newInstance(
            PrefKey stateFilter,
            PrefKey levelFilter,
            PrefKey typeFilter,
            PrefKey showEmpty,
            PrefKey sortOrderFilter) {
        SudokuManageFragment f = new SudokuManageFragment();

        Bundle args = new Bundle();
        args.putSerializable("sudokuFilterState", stateFilter);
        args.putSerializable("sudokuFilterLevel", levelFilter);
        args.putSerializable("sudokuFilterType", typeFilter);
        args.putSerializable("showEmptyFolder", showEmpty);
        args.putSerializable("sortOrderSetting", sortOrderFilter);
        f.Z(args);

        return f;
    }

    /** starts generating Sudokus into the chosen folder */
    public static void startFolderTask(SudokuManageFragment target,
                                       CopyFolderEvent event) {
        // Events with another instanceId came from another fragment's dialog and are ignored. The
        // new GenerateTask is kept in runningCopyTask so that P can cancel it, which replaces any
        // earlier reference.
        if (event.instanceId == target.instanceId) {
            target.runningCopyTask =
                    new GenerateTask(
                            target.j(),
                            event.folderId,
                            event.difficulty,
                            target.sudokuDatabase,
                            new FolderEventHandler(target, 7));
            target.runningCopyTask.execute(new Void[0]);
        }
    }

    /** update the screen after changes to the database */
    public static void handleSudokuEvent(SudokuManageFragment target, SudokuChangedEvent event) {
        // Static and driven by the event, not by the fragment's own state. The instanceId check
        // keeps two fragments from both acting on the same dialog result.
        long instanceId = target.instanceId;
        if (event.instanceId != instanceId) {
            return;
        }

        long folderId = event.folderId;
        int eventType = event.changeType;

        // Change type 1 opens the difficulty picker for the folder. FolderEventHandler gets the
        // number 2, the same handler the context-menu "generate" item uses, so both paths continue
        // identically.
        if (eventType == 1) {
            // generate a new Sudoku into the folder
            DifficultyPickerDialog dialog = new DifficultyPickerDialog();
            dialog.initArguments(instanceId).putLong("folderId", folderId);
            dialog.h0(true);
            Observable resultProxy = dialog.result.observeOn(com.a.a.a7.c.a());
            FolderEventHandler handler = new FolderEventHandler(target, 2);
            resultProxy.subscribe(
                    handler,
                    Functions.ON_ERROR_MISSING
            );
            // Using the context-menu item id as the tag means this dialog and the context-menu
            // generate dialog share one tag, so at most one of them is shown at a time.
            target.showFragmentDialog(R.id.context_item_generate_sudoku, dialog);
            return;
        }

        // Change type 2 creates an empty Sudoku directly, with no dialog.
        if (eventType == 2) {
            target.createEmptySudoku(folderId);
            return;
        }

        // The Sudoku id is only meaningful for change types 3 (move) and 4 (copy). Here folderId
        // is the destination folder.
        long sudokuId = event.sudokuId;
        SudokuDatabase db = (SudokuDatabase) target.sudokuDatabase;
        // A move needs the destination folder to exist, because its name goes into the message.
        // moveSudokuToFolder gets the time from NtpClient.elapsedSinceSync(). On success the list
        // is re-queried and a sync is requested.
        if (eventType == 3) {
            // move the Sudoku into another folder
            SavedGame f = db.getFolder(folderId);
            if (f != null) {
                String name = f.name;
                if (db.moveSudokuToFolder(sudokuId, folderId, NtpClient.elapsedSinceSync())) {
                    // display snackbarText
                    com.a.a.T3.i.h(target.listContainer, target.t(R.string.toast_sudoku_moved, name), -1).i();
                    target.updateAdapter(true, true);
                    ((CloudSyncManagerImpl) target.cloudSyncManager).requestPuzzlesSync();
                    return;
                }
            }
            // display error snackbarText
            com.a.a.T3.i.g(target.listContainer, R.string.toast_sudoku_not_moved, 0).i();
        } else if (eventType == 4) {
            // A copy reads the full Sudoku, copies its difficulty, last-played time, notes, state,
            // type, time played and grid into a fresh SudokuData, and inserts that as a new Sudoku
            // in the destination folder.
            SavedGame f = db.getFolder(folderId);
            if (f != null) {
                String name = f.name;
                Sudoku sudoku = db.getSudoku(sudokuId, true, false);
                if (sudoku != null) {
                    // copy by adding the Sudoku into another Folder
                    SudokuData sd = new SudokuData();
                    sd.difficulty = sudoku.difficulty;
                    sd.lastPlayed = sudoku.getLastPlayed();
                    sd.notes = sudoku.notes;
                    sd.state = sudoku.state;
                    sd.type = sudoku.type;
                    sd.timePlayed = sudoku.getTimePlayed();
                    sd.grid = sudoku.grid;
                    long id = db.insertSudoku(folderId, new Sudoku(sd));
                    // Only a non-negative row id counts as success. A negative id falls through to
                    // the "not copied" message below.
                    if (id >= 0) {
                        com.a.a.T3.i.h(target.listContainer, target.t(R.string.toast_sudoku_copied, name), -1).i();
                        target.updateAdapter(true, true);
                        ((CloudSyncManagerImpl) target.cloudSyncManager).requestPuzzlesSync();
                        return;
                    }
                }
                com.a.a.T3.i.h(target.listContainer, target.s(R.string.toast_sudoku_not_copied), 0).i();
            }
        }
    }

    /** the filter activity has returned: update the list */
    @Override
    public final void B(int requestCode, int resultCode, Intent data) {
        // Request code 5 matches the e0 call that starts SudokuFilterActivity in K. The loaders
        // are reset regardless of resultCode, because the filter preferences may have changed, and
        // listeners on resultListener are told with TRUE.
        super.B(requestCode, resultCode, data);
        if (requestCode == 5) {
            reloadFolders(true);
            resultListener.accept(Boolean.TRUE);
        }
    }

    /** context menu item selected */
    @Override
    public final boolean D(MenuItem item) {
        // For an expandable list context menu, menuInfo.id is the adapter id of the pressed group
        // or child. onFolderContextItem treats it as a folder id or a Sudoku id depending on the
        // chosen item.
        ExpandableListView.ExpandableListContextMenuInfo menuInfo =
                (ExpandableListView.ExpandableListContextMenuInfo) item.getMenuInfo();

        long packedPosition = menuInfo.id;
        return onFolderContextItem(item, packedPosition);
    }

    @Override
    public final void E(Bundle savedInstanceState) {
        super.E(savedInstanceState);
        sortHelper = new GameModel(1, false);

        // get the filter settings from the arguments
        Bundle args = q;
        // These keys must match the ones newInstance writes. Otherwise the PrefKey stays null and
        // the filter models in reloadFolders are built from null.
        stateFilter = (PrefKey) args.getSerializable("sudokuFilterState");
        levelFilter = (PrefKey) args.getSerializable("sudokuFilterLevel");
        typeFilter = (PrefKey) args.getSerializable("sudokuFilterType");
        showEmptyFilter = (PrefKey) args.getSerializable("showEmptyFolder");
        sortOrderFilter = (PrefKey) args.getSerializable("sortOrderSetting");

        // retain instance across config changes
        com.a.a.t0.c tracker = com.a.a.t0.d.a;
        com.a.a.t0.d.b(new com.a.a.t0.a(this, "Attempting to set retain instance for fragment " + this));
        com.a.a.t0.d.a(this).getClass();
        M = true;
        FragmentManager fragmentManager = D_2;
        if (fragmentManager != null) {
            fragmentManager.N.c(this);
        } else {
            N = true;
        }

        // Restoring mirrors N: the sort flag, the expanded group positions, forceRestart, and the
        // loader ids with one Bundle each.
        if (savedInstanceState != null) {
            // restore the descending sort-order
            descendingOrder = savedInstanceState.getBoolean("mDescSortOrder");

            // Restore the expanded groups
            expandedGroups = savedInstanceState.getIntegerArrayList("ExpandedGroups");

            forceRestart = savedInstanceState.getBoolean("forceRestart");

            // restore the loaders
            loaderArgs = new TreeMap<>();

            // Each loader's Bundle was saved under "mLoaderIds" followed by its id, so loader 12
            // is read from "mLoaderIds12" and the folder loader from "mLoaderIds-1".
            ArrayList<Integer> ids = savedInstanceState.getIntegerArrayList("mLoaderIds");
            for (Integer id : ids) {
                Bundle args2 = (Bundle) savedInstanceState.getParcelable("mLoaderIds" + id);
                loaderArgs.put(id, args2);
            }
        }

        // On a first start there is no saved state. The empty map guarantees that m, l, n and
        // reloadFolders never see null.
        if (loaderArgs == null) {
            loaderArgs = new TreeMap<>();
        }
    }

    @Override
    public final View F(LayoutInflater inflater,
                        ViewGroup container,
                        Bundle savedInstanceState) {
        // Inflated without a parent, and the same view is kept in listContainer as the anchor for
        // messages.
        listContainer = (ViewGroup) inflater.inflate(R.layout.sudoku_manage_list, null);
        return listContainer;
    }

    /** unregister the import listener */
    @Override
    public final void G() {
        // Undoes the registration made in M. The manager keeps two maps: b maps each listener to
        // its registrations, and c maps each action to the registrations for it. Both are edited
        // while holding b's lock, the same lock M uses.
        Q = true;
        com.a.a.A0.c manager = com.a.a.A0.c.a(o());
        BroadcastListener br = broadcastListener;
        HashMap receivers = manager.b;
        synchronized (receivers) {
            ArrayList arrayList = (ArrayList) manager.b.remove(br);
            if (arrayList != null) {
                // The lists are walked from the end so that removing by index never skips an
                // element.
                for (int i2 = arrayList.size() - 1; i2 >= 0; i2--) {

                    com.a.a.A0.b broadcastRegistration = (com.a.a.A0.b) arrayList.get(i2);
                    broadcastRegistration.d = true;
                    // For each action in the removed registration's filter, every entry for this
                    // listener is dropped from that action's list.
                    for (int i3 = 0; i3 < broadcastRegistration.a.countActions(); i3++) {
                        String action = broadcastRegistration.a.getAction(i3);
                        ArrayList arrayList2 = (ArrayList) manager.c.get(action);
                        if (arrayList2 != null) {
                            for (int size = arrayList2.size() - 1; size >= 0; size--) {
                                com.a.a.A0.b broadcastRegistration2 = (com.a.a.A0.b) arrayList2.get(size);
                                if (broadcastRegistration2.b == br) {
                                    broadcastRegistration2.d = true;
                                    arrayList2.remove(size);
                                }
                            }
                            // An action whose list has become empty is removed from c completely.
                            if (arrayList2.size() <= 0) {
                                manager.c.remove(action);
                            }
                        }
                    }
                }
            }
        }
    }

    /** options menu item selected */
    @Override
    public final boolean K(MenuItem item) {
        // Every dialog result below uses Functions.ON_ERROR_MISSING as its error consumer.
        int itemId = item.getItemId();
        int menuItemCreateFolder = R.id.menu_item_create_folder;

        Consumer handler = Functions.ON_ERROR_MISSING;
        long instanceId = this.instanceId;
        // Create-folder results are passed to FolderEventHandler with the number 8.
        if (itemId == menuItemCreateFolder) {
            CreateFolderDialog dialog = new CreateFolderDialog();
            dialog.initArguments(instanceId);

            dialog.h0(false);
            dialog.resultSingle.observeOn(com.a.a.a7.c.a())
                    .subscribe(
                            new FolderEventHandler(this, 8),
                            handler
                    );
            showFragmentDialog(itemId, dialog);
            return true;
        } else if (itemId == R.id.menu_item_create_empty_sudoku) {
            // Picker mode 2 (empty Sudoku) and mode 1 below (generate) are the same numbers that
            // handleSudokuEvent treats as change types 2 and 1. The chosen folder is passed to
            // FolderEventHandler with the number 5.
            FolderPickerDialog dialog = FolderPickerDialog.newInstance(instanceId, 0L, 2, descendingOrder);
            dialog.resultSingle.observeOn(com.a.a.a7.c.a())
                    .subscribe(new FolderEventHandler(this, 5), handler);
            showFragmentDialog(itemId, dialog);
            return true;
        } else if (itemId == R.id.menu_item_generate_sudoku) {
            FolderPickerDialog dialog = FolderPickerDialog.newInstance(instanceId, 0L, 1, descendingOrder);
            dialog.resultSingle.observeOn(com.a.a.a7.c.a())
                    .subscribe(new FolderEventHandler(this, 5), handler);
            showFragmentDialog(itemId, dialog);
            return true;
        } else {
            // The new order must be saved before reloadFolders, because reloadFolders reads
            // descendingOrder back from the preference. Without the put, the toggle would be
            // undone at once. The forced reset re-queries with the new sort argument.
            if (itemId == R.id.menu_item_sort_order) {
                boolean bool = !descendingOrder;
                descendingOrder = bool;
                Prefs.putBoolean(sortOrderFilter, bool, true);
                reloadFolders(true);
                return true;
            }

            // The filter activity receives the PrefKeys, not their values. On return, B sees
            // request code 5 and reloads.
            if (itemId == R.id.menu_item_filter) {
                Intent filterIntent = new Intent(j(), SudokuFilterActivity.class)
                        .putExtra(STATE_FILTER_KEY, stateFilter)
                        .putExtra(LEVEL_FILTER_KEY, levelFilter)
                        .putExtra(TYPE_FILTER_KEY, typeFilter)
                        .putExtra(SHOW_EMPTY_KEY, showEmptyFilter);
                e0(5, filterIntent);
                AppUtils.overrideTransition(
                        j(), R.anim.zoom_enter, R.anim.zoom_exit);
            }

            // Unknown item ids are also reported as handled.
            return true;
        }
    }

    /** store expanded groups -> otherwise expanded groups can't be restored */
    @Override
    public final void L() {
        // Records which group positions are expanded. For example, with five folders of which the
        // second and fourth are open, expandedGroups becomes [1, 3]. When no adapter exists, the
        // previous list is kept.
        Q = true;

        f0();
        ExpandableListView view = (ExpandableListView) this.m0;

        ManageSudokuAdapter adapter = folderAdapter;
        if (adapter != null) {
            int count = adapter.folderCursor.getCount();
            expandedGroups = new ArrayList();
            for (int i = 0; i < count; i++) {
                if (view.isGroupExpanded(i)) {
                    expandedGroups.add(i);
                }
            }
        }
    }

    /** reload the list and listen for finished imports */
    @Override
    public final void M() {
        // Reloads without a full reset unless forceRestart was restored as true. The flag is then
        // cleared so that later calls do not force a reset.
        Q = true;

        reloadFolders(forceRestart);
        forceRestart = false;

        com.a.a.A0.c manager = com.a.a.A0.c.a(o());
        BroadcastListener br = broadcastListener;
        IntentFilter filter = new IntentFilter("IMPORT_DONE");
        // Each call appends a new registration under the listener in b and under every filter
        // action in c, creating lists of capacity 1 on first use. G must run before M runs again,
        // or the listener ends up registered twice.
        synchronized (manager.b) {
            com.a.a.A0.b broadcastRegistration = new com.a.a.A0.b(filter, br);
            ArrayList arrayList = (ArrayList) manager.b.get(br);
            if (arrayList == null) {
                arrayList = new ArrayList(1);
                manager.b.put(br, arrayList);
            }
            arrayList.add(broadcastRegistration);
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList arrayList2 = (ArrayList) manager.c.get(action);
                if (arrayList2 == null) {
                    arrayList2 = new ArrayList(1);
                    manager.c.put(action, arrayList2);
                }
                arrayList2.add(broadcastRegistration);
            }
        }

    }

    /** save the descending sort-order, the expanded groups and the loaders */
    @Override
    public final void N(Bundle outState) {
        // save the descending sort-order
        outState.putBoolean("mDescSortOrder", descendingOrder);

        // save the expanded groups
        outState.putIntegerArrayList("ExpandedGroups", expandedGroups);
        // The loader map is saved as a list of ids plus one Parcelable per id, keyed "mLoaderIds"
        // followed by the id. Null arguments, such as those of loader -1, are saved as null.
        outState.putBoolean("forceRestart", forceRestart);

        // save the loaders
        TreeMap<Integer, Bundle> tree = loaderArgs;
        HashMap<Integer, Bundle> hashMap = new HashMap(tree);
        ArrayList<Integer> keys = new ArrayList(hashMap.keySet());
        outState.putIntegerArrayList("mLoaderIds", keys);
        for (int key : keys) {
            Bundle args = (Bundle) hashMap.get(key);
            outState.putParcelable("mLoaderIds" + key, args);
        }
    }

    /** cancel the running task that generates Sudokus */
    @Override
    public final void P() {
        // Cancels a running generation so that it does not call back into this fragment later. Any
        // Throwable from onCancelled or cancel is swallowed so the rest of the teardown still
        // runs.
        Q = true;

        GenerateTask task = runningCopyTask;
        if (task != null) {
            try {
                task.onCancelled();
                task.cancel(true);
            } catch (Throwable ignore) {
            }
        }
    }

    /** show the options menu */
    @Override
    public final void Q(Bundle savedInstanceState) {
        // Only the first call changes O_2. Later calls leave the flag unchanged and skip
        // invalidateOptionsMenu.
        f0();
        if (!O_2) {
            O_2 = true;
            if (x() && !y()) {
                E_2.o.invalidateOptionsMenu();
            }
        }
    }

    /** creates a new sudoku in the given folder */
    public final void createEmptySudoku(long folderId) {
        // An empty Sudoku gets UNKNOWN difficulty and the NORMAL game type. On a non-negative
        // insert id, caches are cleared without forcing a requery, and a sync is requested.
        SudokuData sd = new SudokuData();
        sd.difficulty = Difficulty.UNKNOWN;
        sd.type = GameType.NORMAL;
        Sudoku sudoku = sd.build();
        long id = ((SudokuDatabase) sudokuDatabase).insertSudoku(folderId, sudoku);
        if (id >= 0) {
            // display snackbarText
            updateAdapter(true, false);
            com.a.a.T3.i.g(listContainer, R.string.toast_sudoku_created, -1).i();
            ((CloudSyncManagerImpl) cloudSyncManager).requestPuzzlesSync();
        } else {
            // display error text
            com.a.a.T3.i.g(listContainer, R.string.toast_sudoku_not_created, 0).i();
        }
    }

    // Rebuilds the filter models from preferences, then either resets all loaders or reattaches
    // the existing ones. A forced reset, or no open folder cursor, discards every tracked loader
    // and restarts only the folder loader (-1). Otherwise each recorded loader is re-initialised
    // with its saved Bundle. When no activity is available, the adapter is still set, but no
    // loader is touched.
    public final void reloadFolders(boolean forceLoaderReset) {

        stateFilterModel = new GameStateSet(stateFilter);
        levelFilterModel = new DifficultySet(levelFilter);
        typeFilterModel = new ModeSet(typeFilter);
        showEmptyFolders = Prefs.getBoolean(showEmptyFilter);
        descendingOrder = Prefs.getBoolean(sortOrderFilter); //set sort-order

        // create the list adapter
        if (forceLoaderReset) {
            // A forced reload invalidates and drops the old adapter, so a new adapter starts with
            // no cached rows or cursors.
            if (folderAdapter != null) {
                folderAdapter.notifyDataSetInvalidated();
                folderAdapter = null;
            }
        }
        if (folderAdapter == null) {
            folderAdapter = new ManageSudokuAdapter(this, sortHelper, stateFilterModel);
        }

        // set the adapter and the listener
        f0();
        ExpandableListView expandableListView = (ExpandableListView) this.m0;
        expandableListView.setAdapter(folderAdapter);

        // the loaders are only restarted if forced or if there's no usable folder cursor
        Cursor folderCursor = folderAdapter.folderCursor.cursor;
        // Reuse is only possible when the reload is not forced and the adapter still holds an open
        // folder cursor.
        boolean useFilter = !forceLoaderReset && folderCursor != null && !folderCursor.isClosed();

        // Get all running loaders (note the key is the loaderID, the value the arguments)
        HashMap<Integer, Bundle> currentLoaderArgs = new HashMap<>(loaderArgs);

        // load the folders
        FragmentActivity activity = j();
        // After a reset, the map holds only -1 until m records it again. Per-folder loaders come
        // back only when something requests those ids again.
        if (!useFilter && activity != null) {
            // destroy all loaders and restart the folder loader
            LoaderManager lm = LoaderManager.getInstance(this);
            if (expandedGroups != null) {
                expandedGroups.clear();
            }
            loaderArgs.clear();
            for (int id : currentLoaderArgs.keySet()) {
                lm.destroyLoader(id);
            }
            lm.restartLoader(-1, null, this);
        } else if (activity != null) {
            LoaderManager lm = LoaderManager.getInstance(this);
            for (int id : currentLoaderArgs.keySet()) {
                // initLoader keeps a loader that already exists under that id and only creates one
                // otherwise.
                lm.initLoader(id, currentLoaderArgs.get(id), this);
            }
        }

        expandableListView.setOnItemLongClickListener(longClickListener);
        expandableListView.setOnChildClickListener(this);

        // The final call clears the adapter caches, notifies listeners and forces a requery,
        // whichever branch ran.
        updateAdapter(true, true);
    }

    /** a loader has finished loading */
    @Override
    public final void l(Loader loader, Object data) {
        // Synchronized on this, like m and n, so the loader map and the adapter are not changed
        // concurrently. Results that arrive with no adapter, or with a null or closed cursor, are
        // dropped.
        Cursor cursor = (Cursor) data;
        synchronized (this) {
            if (folderAdapter == null || cursor == null || cursor.isClosed()) {
                // ignore null or closed cursors
                return;
            }

            int id = loader.getId();
            // Loader -1 carries the folder list: the adapter caches are cleared, the folder cursor
            // is swapped, and the remembered groups are re-expanded. If a stored position is
            // invalid for the new cursor, the whole list is dropped instead of being retried.
            if (id == -1) {
                // toplevel-loader/folders
                loaderArgs.put(id, null);

                folderAdapter.clearCaches(true, true);
                folderAdapter.folderCursor.swapCursor(cursor);

                // Add the expanded groups into the list
                f0();
                ExpandableListView expandableListView = (ExpandableListView) this.m0;
                if (expandedGroups != null) {
                    for (Integer groupPosition : (ArrayList<Integer>) expandedGroups) {
                        try {
                            expandableListView.expandGroup(groupPosition);
                        } catch (Exception e) {
                            expandedGroups = null;
                            break;
                        }
                    }
                }
            } else {
                // Sudokus of a particular folder have been loaded
                if (!loaderArgs.containsKey(id)) {
                    loaderArgs.put(id, null); //remember this loader...
                }

                folderAdapter.clearCaches(true, true);

                CursorState sudokuCursor = folderAdapter.getChildAdapter(id, false);
                if (sudokuCursor != null) {
                    sudokuCursor.swapCursor(cursor);
                }
            }
        }
    }

    /** creates the folder loader (id -1) or the loader for the Sudokus of a folder */
    @Override
    public final Loader m(int id, Bundle args) {
        // Records every requested id with its arguments, even when no loader can be built.
        CursorLoader folderLoader;
        synchronized (this) {
            // remember the loaders
            loaderArgs.put(id, args);

            Uri content;
            FragmentActivity activity = j();
            // A loader other than -1 needs both its Bundle (for folderId) and an activity.
            // Otherwise m returns null. Loader -1 also gets null when there is no activity.
            if (id != -1 || activity == null) {
                if (args != null && activity != null) {
                    // query the Sudokus of a particular folder
                    long folderId = args.getLong("folderId");
                    // Each filter string is passed through Uri.encode, which also encodes '/', so
                    // a filter value cannot add path segments. For folder 12 the path ends in
                    // ".../<state>/<level>/<type>/12".
                    String arg3 = Uri.encode(stateFilterModel.toQueryString()) + "/"
                            + Uri.encode(levelFilterModel.toQueryString()) + "/"
                            + Uri.encode(typeFilterModel.toQueryString()) + "/" + folderId;
                    content = Uri.withAppendedPath(SudokuProvider.SUDOKUS_URI, arg3);
                    return new CursorLoader(activity, content, null, null, null, descendingOrder ? "descending" : "ascending");
                }
                return null;
            }

            // query all folders matching the filters
            String arg3 = Uri.encode(stateFilterModel.toQueryString()) + "/"
                    + Uri.encode(levelFilterModel.toQueryString()) + "/"
                    + Uri.encode(typeFilterModel.toQueryString()) + "/"
                    + Boolean.valueOf(showEmptyFolders).toString();
            content = Uri.withAppendedPath(SudokuProvider.FOLDERS_URI, arg3);
            folderLoader = new CursorLoader(activity, content, null, null, null, descendingOrder ? "descending" : "ascending");
        }
        return folderLoader;
    }

    /** handles a context menu item for the folder or Sudoku with the given id */
    public final boolean onFolderContextItem(MenuItem item, long packedPositionId) {
        // packedPositionId is used as a folder id by the folder items and as a Sudoku id by the
        // Sudoku items. Each dialog gets this fragment's instanceId, so handleSudokuEvent and
        // startFolderTask can recognise its events. Its result is passed to FolderEventHandler
        // with a number from 0 to 6 that differs per dialog type; the move and copy pickers both
        // use 5.
        int menuItemId = item.getItemId();
        SudokuDatabase sudokuDatabase = (SudokuDatabase) this.sudokuDatabase;
        long instanceId = this.instanceId;

        FolderEventHandler handler;
        Consumer handlerThread = Functions.ON_ERROR_MISSING;

        Observable single;
        FolderPickerDialog fragment;
        if (menuItemId == R.id.context_item_rename_folder) {
            RenameFolderDialog fragment2 = new RenameFolderDialog();
            BaseBundle bundle = fragment2.initArguments(instanceId);
            SavedGame folder = sudokuDatabase.getFolder(packedPositionId);
            bundle.putLong("folderId", packedPositionId);
            // When the folder is not found, the dialog still opens, with a null folder name.
            bundle.putString("folderName", folder != null ? folder.name : null);
            fragment2.h0(false);
            single = fragment2.resultSingle.observeOn(com.a.a.a7.c.a());
            handler = new FolderEventHandler(this, 0);
            single.subscribe(
                    handler,
                    handlerThread
            );
            showFragmentDialog(menuItemId, fragment2);
            return true;
        }

        if (menuItemId == R.id.context_item_delete_folder) {
            DeleteFolderDialog fragment4 = new DeleteFolderDialog();
            BaseBundle bundle = fragment4.initArguments(instanceId);
            SavedGame folder = sudokuDatabase.getFolder(packedPositionId);
            bundle.putLong("folderId", packedPositionId);
            bundle.putString("folderName", folder != null ? folder.name : null);
            fragment4.h0(false);
            single = fragment4.result.observeOn(com.a.a.a7.c.a());
            handler = new FolderEventHandler(this, 1);
            single.subscribe(
                    handler,
                    handlerThread
            );
            showFragmentDialog(menuItemId, fragment4);
            return true;
        }

        if (menuItemId == R.id.context_item_create_empty_sudoku) {
            createEmptySudoku(packedPositionId);
            return true;
        }

        if (menuItemId == R.id.context_item_generate_sudoku) {
            DifficultyPickerDialog fragment5 = new DifficultyPickerDialog();
            fragment5.initArguments(instanceId).putLong("folderId", packedPositionId);
            fragment5.h0(true);
            single = fragment5.result.observeOn(com.a.a.a7.c.a());
            handler = new FolderEventHandler(this, 2);
            single.subscribe(
                    handler,
                    handlerThread
            );
            showFragmentDialog(menuItemId, fragment5);
            return true;
        }

        if (menuItemId == R.id.context_item_reset_folder) {
            ResetFolderDialog fragment6 = new ResetFolderDialog();
            BaseBundle bundle = fragment6.initArguments(instanceId);
            SavedGame folder = sudokuDatabase.getFolder(packedPositionId);
            bundle.putLong("folderId", packedPositionId);
            bundle.putString("folderName", folder != null ? folder.name : null);
            fragment6.h0(false);
            single = fragment6.resultSingle.observeOn(com.a.a.a7.c.a());
            handler = new FolderEventHandler(this, 3);
            single.subscribe(
                    handler,
                    handlerThread
            );
            showFragmentDialog(menuItemId, fragment6);
            return true;
        }

        Intent playIntent;
        // Play and edit pass the id straight to the activity as a Sudoku id, with no database
        // lookup.
        if (menuItemId == R.id.context_item_play_sudoku) {
            playIntent = new Intent(j(), SudokuPlayActivity.class);
            playIntent.putExtra(SudokuPlayActivity.EXTRA_SUDOKU_ID, packedPositionId);
            d0(playIntent);
            return true;
        }

        if (menuItemId == R.id.context_item_edit_sudoku) {
            playIntent = new Intent(j(), SudokuEditActivity.class);
            playIntent.setAction("android.intent.action.EDIT");
            playIntent.putExtra(SudokuEditActivity.EXTRA_SUDOKU_ID, packedPositionId);
            d0(playIntent);
            return true;
        }

        if (menuItemId == R.id.context_item_delete_sudoku) {
            DeleteSudokuDialog fragment7 = new DeleteSudokuDialog();
            fragment7.initArguments(instanceId).putLong("sudokuId", packedPositionId);
            fragment7.h0(false);
            single = fragment7.result.observeOn(com.a.a.a7.c.a());
            handler = new FolderEventHandler(this, 4);
            single.subscribe(
                    handler,
                    handlerThread
            );
            showFragmentDialog(menuItemId, fragment7);
            return true;
        }

        if (menuItemId == R.id.context_item_move_2_folder) {
            // Picker modes 3 and 4 are the numbers that handleSudokuEvent treats as move and copy.
            // The picker receives the Sudoku id that those change types later read.
            fragment = FolderPickerDialog.newInstance(instanceId, packedPositionId, 3, descendingOrder);
            single = fragment.resultSingle.observeOn(com.a.a.a7.c.a());
            handler = new FolderEventHandler(this, 5);
            single.subscribe(
                    handler,
                    handlerThread
            );
            showFragmentDialog(menuItemId, fragment);
            return true;
        }

        if (menuItemId == R.id.context_item_copy_2_folder) {
            fragment = FolderPickerDialog.newInstance(instanceId, packedPositionId, 4, descendingOrder);
            single = fragment.resultSingle.observeOn(com.a.a.a7.c.a());
            handler = new FolderEventHandler(this, 5);
            single.subscribe(
                    handler,
                    handlerThread
            );
            showFragmentDialog(menuItemId, fragment);
            return true;
        }

        // Any other menu item returns false, so the caller sees it as not handled.
        if (menuItemId != R.id.context_item_edit_note) {
            return false;
        }
        EditNoteDialog fragment8 = new EditNoteDialog();
        BaseBundle bundle = fragment8.initArguments(instanceId);
        Sudoku sudoku = sudokuDatabase.getSudoku(packedPositionId, false, false);
        // The current note is prefilled only when the Sudoku can be read. The Sudoku id is passed
        // in either case.
        if (sudoku != null) {
            bundle.putString("note", sudoku.notes);
        }
        bundle.putLong("sudokuId", packedPositionId);
        fragment8.h0(false);
        single = fragment8.result.observeOn(com.a.a.a7.c.a());
        handler = new FolderEventHandler(this, 6);
        single.subscribe(
                handler,
                handlerThread
        );
        showFragmentDialog(menuItemId, fragment8);
        return true;
    }

    /** a loader has been reset: forget it */
    @Override
    public final synchronized void n(Loader loader) {
        // Once a loader is reset, its id is removed from the map, so N no longer saves it and
        // reloadFolders no longer re-initialises it.
        int id = loader.getId();

        loaderArgs.remove(id);
    }

    /** shows the dialog unless one with the same tag is already showing */
    public final void showFragmentDialog(int menuItemId, BaseDialogFragment f) {
        // The tag depends only on the menu item id, so choosing the same item again while its
        // dialog is open shows no second copy.
        String tag = StringUtils.concatInt(menuItemId, "FRAGMENT");
        FragmentManager fragmentManager = D_2;
        com.a.a.s0.n fragment =
                (com.a.a.s0.n) fragmentManager.E(tag);
        if (fragment == null) {
            f.j0(new com.a.a.s0.a(fragmentManager), tag);
        }
    }

    // Does nothing before reloadFolders has built an adapter. Both flags are passed on to
    // clearCaches.
    public final void updateAdapter(boolean notifyDataSetChanged, boolean forceRequery) {
        ManageSudokuAdapter adapter = folderAdapter;
        if (adapter != null) {
            adapter.clearCaches(notifyDataSetChanged, forceRequery);
        }
    }

    /** updateAdapter, for the task that generates Sudokus */
    public final void refreshList(boolean notifyDataSetChanged, boolean forceRequery) {
        // The same refresh as updateAdapter, under the name that the generation task calls.
        updateAdapter(notifyDataSetChanged, forceRequery);
    }

    /** the list view, set by ensureList */
    public ListView listView;

    // listView is null until this runs and is set to m0 after f0().
    public final void ensureList() {
        f0();
        listView = m0;
    }

    public final Context getFragmentContext() {
        return o();
    }

    public final FragmentActivity getHostActivity() {
        return j();
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The child's adapter id is used directly as the Sudoku id, just as the context-menu play
        // item does. Returning true marks the click as handled.
        Intent intent = new Intent(j(), SudokuPlayActivity.class);
        intent.putExtra(SudokuPlayActivity.EXTRA_SUDOKU_ID, id);
        d0(intent);
        return true;
    }
}
