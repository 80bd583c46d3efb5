/*
 * Shows the Sudoku library as an expandable list, with folders as groups and Sudokus as children,
 * filtered by the state, level and type settings handed over at creation. reloadList rebuilds the
 * filters and the adapter. It then either starts the folder loader (ID -1) from scratch or
 * restarts every loader whose arguments are kept in loaderArgs. Each finished cursor is passed to
 * the adapter's folder cursor or to the matching children cursor. Options and long-press menus
 * open dialogs whose events return to static handlers. Each handler checks the fragment's random
 * requestId, changes the database, refreshes the adapter, shows a Snackbar and asks for a cloud
 * sync.
 */
package com.onegravity.sudoku.manage;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.P;

import com.app.core.access.AccessMode;
import com.app.core.access.AccessRequest;
import com.app.core.ads.BannerAds;
import com.app.core.cloud.CloudSyncManager;
import com.app.core.database.Folder;
import com.app.core.database.SudokuDatabase;
import com.app.core.dialog.CreateFolderDialog;
import com.app.core.dialog.DeleteFolderDialog;
import com.app.core.dialog.DeleteSudokuDialog;
import com.app.core.dialog.EditNoteDialog;
import com.app.core.dialog.GenerateSudokuDialog;
import com.app.core.dialog.RenameFolderDialog;
import com.app.core.dialog.ResetFolderDialog;
import com.app.core.dialog.SelectFolderDialog;
import com.app.core.event.CreateFolderEvent;
import com.app.core.event.DeleteFolderEvent;
import com.app.core.event.DeleteSudokuEvent;
import com.app.core.event.EditNoteEvent;
import com.app.core.event.GenerateSudokuEvent;
import com.app.core.event.RenameFolderEvent;
import com.app.core.event.ResetFolderEvent;
import com.app.core.event.SelectFolderEvent;
import com.app.core.model.Sudoku;
import com.app.core.util.GenerateSudokusTask;
import com.app.core.util.LevelFilter;
import com.app.core.util.StateFilter;
import com.app.core.util.TimeUtils;
import com.app.core.util.TypeFilter;
import com.app.core.util.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.onegravity.sudoku.game.SudokuEditActivity;
import com.onegravity.sudoku.game.SudokuPlayActivity;
import com.onegravity.sudoku.manage.filter.SudokuFilterActivity;
import com.onegravity.sudoku.setting.Settings;
import com.onegravity.sudoku.setting.SyncSetting;
import com.onegravity.sudoku.sudoku10kfree.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

import javax.inject.Inject;

import toothpick.Toothpick;

/**
 * Serves as the child-click listener of its own list and as the cursor loader callback. The
 * integer ID passed to the loader methods separates the single folder query (-1) from per-folder
 * Sudoku queries, whose IDs come from the adapter.
 */
public class SudokuManageListFragment extends P implements ExpandableListView.OnChildClickListener, androidx.loader.app.a.a_2<Cursor> {

    /**
     * Intent extra keys used to hand the four filter SyncSettings to SudokuFilterActivity. They
     * are built in the static block below and are meant to be read by that screen.
     */
    public static final String FILTER_STATE_EXTRA;
    public static final String FILTER_LEVEL_EXTRA;
    public static final String FILTER_TYPE_EXTRA;
    public static final String SHOW_EMPTY_FOLDERS_EXTRA;

    static {
        // Prefixing with the package name gives keys such as
        // "com.onegravity.sudoku.manage_sudoku_filter_state".
        String prefix = SudokuManageListFragment.class.getPackage().getName();
        FILTER_STATE_EXTRA = prefix + "_sudoku_filter_state";
        FILTER_LEVEL_EXTRA = prefix + "_sudoku_filter_level";
        FILTER_TYPE_EXTRA = prefix + "_sudoku_filter_type";
        SHOW_EMPTY_FOLDERS_EXTRA = prefix + "_show_empty_folders_setting";
    }

    /**
     * Returns the same object that Y pushes true into whenever the filter screen (request code 5)
     * comes back.
     */
    public com.a.a.H5.k<Boolean> getFilterResult() {
        return filterResult;
    }



    /** Database access request passed to the list adapter */
    private AccessRequest accessRequest;

    /**
     * cloudSyncManager, db and bannerAds stay null until b0 injects them from the
     * "ApplicationScope" scope. Every handler that changes the database calls requestSync after a
     * success.
     */
    @Inject
    CloudSyncManager cloudSyncManager;

    /** Database */
    @Inject
    SudokuDatabase db;

    @Inject
    BannerAds bannerAds;

    /**
     * All five settings are read back in b0 from the bundle written by newInstance. The first
     * three drive the filters and showEmptyFoldersSetting drives the empty-folder flag.
     */
    private SyncSetting filterStateSetting;
    private SyncSetting filterLevelSetting;
    private SyncSetting filterTypeSetting;
    private SyncSetting showEmptyFoldersSetting;
    /**
     * Despite its name, this setting holds the sort direction. It is filled from the
     * "sortOrderSetting" argument and read and written as the descSortOrder boolean.
     */
    private SyncSetting sudokuFilterStateSetting;

    /** Sudoku filters for the state of Sudokus */
    private StateFilter stateFilter;

    /** Sudoku filters for the level of Sudokus */
    private LevelFilter levelFilter;

    /** Sudoku filters for the types of Sudokus */
    private TypeFilter typeFilter;

    /** Empty folders as well or only folders with Sudokus in it? */
    private boolean showEmptyFolders;

    /** Is the list currently sorted in descending order? */
    private boolean descSortOrder;

    /** Folders in the list that will be expanded */
    private ArrayList<Integer> expandedGroups;

    /**
     * Only the most recently started generator task is kept here, so n0 can cancel only that one;
     * starting another replaces the reference.
     */
    private GenerateSudokusTask pendingTask;

    /** Loader IDs and their arguments (loader ID -1 is the folder loader) */
    private TreeMap<Integer, Bundle> loaderArgs;

    /** Emits after the Sudoku filter screen has returned */
    private com.a.a.h4.b<Boolean> filterResult = com.a.a.h4.b.o();

    /** Our ListAdapter */
    private SudokuListAdapter adapter;

    /** Variable keeping track of Fragment View container. */
    ViewGroup listContainer;

    /** Random request ID used to match dialog events to this fragment */
    private final long requestId = Math.round(Math.random() * Long.MAX_VALUE);

    /** Create a new instance of the Fragment. */
    public static SudokuManageListFragment newInstance(SyncSetting sudokuFilterState, SyncSetting sudokuFilterLevel,
                                                 SyncSetting sudokuFilterType, SyncSetting showEmptyFolder,
                                                 SyncSetting sortOrderSetting) {
        // The keys written below must match the ones b0 reads. Each setting travels as a
        // Serializable value.
        SudokuManageListFragment f = new SudokuManageListFragment();

        Bundle args = new Bundle();
        args.putSerializable("sudokuFilterState", sudokuFilterState);
        args.putSerializable("sudokuFilterLevel", sudokuFilterLevel);
        args.putSerializable("sudokuFilterType", sudokuFilterType);
        args.putSerializable("showEmptyFolder", showEmptyFolder);
        args.putSerializable("sortOrderSetting", sortOrderSetting);
        f.N0(args);

        return f;
    }


    // ***********************************************************************************************
    // ***** Life-Cycle Methods
    // ***********************************************************************************************

    @Override
    public void X(Bundle savedInstanceState) {
        super.X(savedInstanceState);

        P0(true);
    }

    /**
     * Injects dependencies, recovers the settings from the arguments and, when a saved state
     * exists, restores the sort order, the expanded group positions and the loader arguments
     * written by l0.
     */
    @Override
    public void b0(Bundle savedInstanceState) {
        super.b0(savedInstanceState);

        // Injection
        Toothpick.openScope("ApplicationScope").inject(this);

        // One READ request is shared by every SudokuListAdapter that reloadList creates.
        accessRequest = new AccessRequest(AccessMode.READ, false);

        Bundle args = s();

        // Casts fail only if newInstance was bypassed and the keys hold other types. A missing key
        // yields null here.
        filterStateSetting = (SyncSetting) args.getSerializable("sudokuFilterState");
        filterLevelSetting = (SyncSetting) args.getSerializable("sudokuFilterLevel");
        filterTypeSetting = (SyncSetting) args.getSerializable("sudokuFilterType");
        showEmptyFoldersSetting = (SyncSetting) args.getSerializable("showEmptyFolder");
        sudokuFilterStateSetting = (SyncSetting) args.getSerializable("sortOrderSetting");

        X0(true);

        // On a fresh start nothing is restored: expandedGroups stays null and loaderArgs is
        // created empty below.
        if (savedInstanceState != null) {
            descSortOrder = savedInstanceState.getBoolean("mDescSortOrder");

            // restore the list of expanded groups
            expandedGroups = savedInstanceState.getIntegerArrayList("ExpandedGroups");

            // restore the loader args
            loaderArgs = new TreeMap<>();
            // Keys match those written in l0. For example, the folder loader's bundle is stored
            // under "mLoaderIds-1" and a folder loader with ID 42 under "mLoaderIds42".
            ArrayList<Integer> ids = savedInstanceState.getIntegerArrayList("mLoaderIds");
            for (int id : ids) {
                Bundle args2 = savedInstanceState.getParcelable("mLoaderIds" + id);
                loaderArgs.put(id, args2);
            }
        }

        // Guarantees a non-null map for f, l, m and reloadList, which all use it without null
        // checks.
        if (loaderArgs == null) {
            loaderArgs = new TreeMap<>();
        }
    }

    @Override
    public final View c0(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        // The inflated root is kept in listContainer because every Snackbar in this class is
        // anchored to it.
        listContainer = (ViewGroup) inflater.inflate(R.layout.sudoku_manage_list, null);
        return listContainer;
    }

    /**
     * Handles the options menu. Dialog-based items attach a lambda that forwards the dialog's
     * events to a static handler together with this fragment, then show the dialog through
     * showDialogOnce.
     */
    @Override
    public boolean i0(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_item_create_folder) {
            CreateFolderDialog dialog = CreateFolderDialog.newInstance(requestId);

            dialog.events().k(com.a.a.G5.b.a())
                    .l(event -> onFolderCreated(this, event), com.a.a.M5.a.e_3, com.a.a.M5.a.c);

            showDialogOnce(itemId, dialog);
            return true;
        } else if (itemId == R.id.menu_item_create_empty_sudoku) {
            // Action code 2 makes onSudokuActionEvent create an empty Sudoku in the chosen folder.
            // The Sudoku ID slot gets 0L because codes 1 and 2 only read the folder ID.
            SelectFolderDialog dialog = SelectFolderDialog.newInstance(requestId, 0L, 2, descSortOrder);

            dialog.events().k(com.a.a.G5.b.a())
                    .l(event -> onSudokuActionEvent(this, event), com.a.a.M5.a.e_3, com.a.a.M5.a.c);
            showDialogOnce(itemId, dialog);
            return true;
        } else if (itemId == R.id.menu_item_generate_sudoku) {
            // Action code 1 makes onSudokuActionEvent open a GenerateSudokuDialog for the chosen
            // folder.
            SelectFolderDialog dialog = SelectFolderDialog.newInstance(requestId, 0L, 1, descSortOrder);

            dialog.events().k(com.a.a.G5.b.a())
                    .l(event -> onSudokuActionEvent(this, event), com.a.a.M5.a.e_3, com.a.a.M5.a.c);

            showDialogOnce(itemId, dialog);
            return true;
        } else if (itemId == R.id.menu_item_sort_order) {
            // The setting must be written before reloadList, because reloadList rereads
            // descSortOrder from that setting. Without the write, the toggle would be undone
            // immediately.
            descSortOrder = !descSortOrder;
            Settings.setBoolean(sudokuFilterStateSetting, descSortOrder, true);
            reloadList(true);
            return true;
        } else if (itemId == R.id.menu_item_filter) {

            // Request code 5 is the value Y checks to react when the filter screen returns.
            Intent intent = new Intent(q(), SudokuFilterActivity.class)
                    .putExtra(FILTER_STATE_EXTRA, filterStateSetting)
                    .putExtra(FILTER_LEVEL_EXTRA, filterLevelSetting)
                    .putExtra(FILTER_TYPE_EXTRA, filterTypeSetting)
                    .putExtra(SHOW_EMPTY_FOLDERS_EXTRA, showEmptyFoldersSetting);
            startActivityForResult(intent, 5);

            Utils.applyTransition(q(), R.anim.zoom_enter, R.anim.zoom_exit);

        }
        // The filter branch has no return of its own and ends here, like any other item not
        // matched above.
        return true;
    }

    /**
     * Neither the result code nor the data is checked, so any return from the filter screen forces
     * a full reload and emits true.
     */
    @Override
    public void Y(int requestCode, int resultCode, Intent data) {
        super.Y(requestCode, resultCode, data);
        // 5 is the request code of the filter screen
        if (requestCode == 5) {
            reloadList(true);
            filterResult.e(true);
        }
    }

    /**
     * Uses the row ID from the expandable-list menu info as the target ID for the shared context
     * action dispatcher.
     */
    @Override
    public boolean a0(MenuItem item) {
        return onContextItemSelected(item, ((ExpandableListView.ExpandableListContextMenuInfo) item.getMenuInfo()).id);
    }

    /**
     * Calls reloadList without forcing, so existing loaders are restarted with their stored
     * arguments. A full reload still happens when the folder cursor is missing or closed.
     */
    @Override
    public void k0() {
        super.k0();

        reloadList(false);
    }

    /**
     * Snapshots the expanded groups by position so l can re-expand them after the folder cursor is
     * reloaded. If there is no adapter, the previous list is kept unchanged.
     */
    @Override
    public void j0() {
        super.j0();

        // remember which groups are expanded
        ExpandableListView listView = (ExpandableListView) e1();
        SudokuListAdapter currentAdapter = adapter;
        if (currentAdapter != null) {
            int groupCount = currentAdapter.getGroupCount();
            expandedGroups = new ArrayList<>();
            for (int i = 0; i < groupCount; i++) {
                if (listView.isGroupExpanded(i)) {
                    expandedGroups.add(i);
                }
            }
        }
    }

    /**
     * Writes the sort flag, the expanded group positions and one bundle per loader ID, using the
     * key layout that b0 reads back.
     */
    @Override
    public void l0(Bundle outState) {
        outState.putBoolean("mDescSortOrder", descSortOrder);

        // save the expanded groups
        outState.putIntegerArrayList("ExpandedGroups", expandedGroups);

        // save all loader IDs and their arguments
        TreeMap<Integer, Bundle> tree = loaderArgs;
        // The map is copied before its keys are listed and iterated. Values can be null, because l
        // stores null for the folder loader and for new child loaders.
        HashMap<Integer, Bundle> clone = new HashMap<>(tree);
        ArrayList<Integer> loaderIds = new ArrayList<>(clone.keySet());
        outState.putIntegerArrayList("mLoaderIds", loaderIds);
        for (int id : loaderIds) {
            Parcelable args = clone.get(id);
            outState.putParcelable("mLoaderIds" + id, args);
        }
    }

    /**
     * Cancels the last generator task. Anything thrown by cancel is swallowed so it cannot escape
     * this method.
     */
    @Override
    public void n0() {
        super.n0();

        GenerateSudokusTask task = pendingTask;
        if (task != null) {
            // cancel the generator task if it is still running
            try {
                task.cancel();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Builds the loader for an ID and records its arguments first, so reloadList and l0 can
     * restart or save it later. It is synchronized with l and m because all three touch
     * loaderArgs.
     */
    @Override
    public synchronized com.a.a.e0.c<Cursor> f(int id, Bundle args) {
        loaderArgs.put(id, args);
        if (id == -1) {
            // Each filter query is URI-encoded so slashes inside it cannot split the path. The
            // folder URI has four segments, for example "<state>/<level>/<type>/true" when empty
            // folders are shown.
            String uriStr = Uri.encode(stateFilter.getQuery()) + "/" + Uri.encode(levelFilter.getQuery()) + "/" +
                    Uri.encode(typeFilter.getQuery()) + "/" +
                    Boolean.valueOf(showEmptyFolders).toString();
            Uri uri = SudokuProvider.getFoldersUri(uriStr);
            // descSortOrder selects "descending" or "ascending" as the last argument. The Sudoku
            // loader below passes null there instead.
            return new com.a.a.e0.b(q(), uri, null, null, null, descSortOrder ? "descending" : "ascending");

        } else if (args != null) {
            // Child loaders need a bundle holding "folderId". Their URI ends with that ID in place
            // of the empty-folder flag.
            long folderId = args.getLong("folderId");
            String uriStr = Uri.encode(stateFilter.getQuery()) + "/" + Uri.encode(levelFilter.getQuery()) + "/" +
                    Uri.encode(typeFilter.getQuery()) + "/" +
                    folderId;
            Uri uri = SudokuProvider.getSudokusUri(uriStr);
            return new com.a.a.e0.b(q(), uri, null, null, null, null);
        } else {
            // A child ID with null arguments gets no loader at all.
            return null;
        }
    }

    /**
     * Routes a finished cursor to the adapter. ID -1 replaces the folder cursor and re-expands the
     * remembered groups; any other ID goes to the children cursor of the folder with that ID.
     */
    @Override
    public void l(com.a.a.e0.c<Cursor> loader, Cursor data) {
        synchronized (this) {

            // ignore results that arrive without an adapter or with a closed cursor
            if (adapter == null || data == null || data.isClosed()) {
                return;
            }

            int id = loader.f();
            if (id == -1) {
                // The folder loader keeps its key with a null value, so reloadList still finds ID
                // -1 to restart. f ignores arguments for that ID.
                loaderArgs.put(id, null);
                adapter.refresh(true, true);
                adapter.cursors.changeCursor(data, false);
                ExpandableListView listView = (ExpandableListView) e1();
                if (expandedGroups != null) {
                    for (int pos : expandedGroups) {
                        try {
                            // If a saved position no longer exists, for example because a filter
                            // change left fewer folders, expansion stops and the saved positions
                            // are dropped.
                            listView.expandGroup(pos);
                        } catch (Exception e) {
                            expandedGroups = null;
                            break;
                        }
                    }
                }
            } else {
                // Existing arguments for a child loader are kept. Only an unknown ID is added,
                // with null, so that it is still saved and restarted later.
                if (!loaderArgs.containsKey(id)) {
                    loaderArgs.put(id, null);
                }
                adapter.refresh(true, true);
                // A null helper means no children cursor exists for this ID, and the result is
                // then dropped.
                BaseCursorTreeAdapter.CursorHelper expandedItemsCursorAdapter = adapter.getChildrenCursorHelper(id, false);
                if (expandedItemsCursorAdapter != null) {
                    expandedItemsCursorAdapter.changeCursor(data, false);
                }
            }

        }
    }

    /**
     * Forgets the reset loader so it is neither saved in l0 nor restarted by reloadList.
     */
    @Override
    public synchronized void m(com.a.a.e0.c<Cursor> loader) {
        loaderArgs.remove(loader.f());
    }

    /**
     * The adapter's child row ID is passed as the Sudoku ID to SudokuPlayActivity. Returning true
     * marks the click as handled.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        Intent intent = new Intent(q(), SudokuPlayActivity.class);
        intent.putExtra(SudokuPlayActivity.EXTRA_SUDOKU_ID, id);
        b1(intent);
        return true;
    }

    // ***********************************************************************************************
    // ***** End Life-Cycle Methods
    // ***********************************************************************************************

    // ***********************************************************************************************
    // ***** Event Subscription
    // ***********************************************************************************************

    public static void onCloudSyncEvent(SudokuManageListFragment frag, ResetFolderEvent event) {
        // Events carrying another requestId are ignored. A match starts a ResetFolderTask with
        // this fragment and the event.
        if (event.getRequestId() == frag.requestId) {
            new ResetFolderTask(frag, event).execute();
        }
    }

    /**
     * Runs when a generator task finishes. It refreshes only the folders, then asks for a sync.
     */
    public static void onSyncRequested(SudokuManageListFragment frag) {
        frag.notifyAdapter(true, false);
        frag.cloudSyncManager.requestSync();
    }

    /**
     * Dispatches on the action code given to SelectFolderDialog: 1 opens the generate dialog, 2
     * creates an empty Sudoku, 3 moves a Sudoku and 4 copies it. Any other code does nothing.
     */
    public static void onSudokuActionEvent(SudokuManageListFragment frag, SelectFolderEvent event) {
        if (event.getRequestId() == frag.requestId) {
            long folderId = event.getFolderId();
            long sudokuId = event.getSudokuId();
            switch (event.getAction()) {
                case 1: {
                    GenerateSudokuDialog d = GenerateSudokuDialog.newInstance(frag.requestId, folderId);
                    d.events().k(com.a.a.G5.b.a())
                            .l(generateEvent -> onSudokuGenerateRequested(frag, generateEvent),
                                    com.a.a.M5.a.e_3, com.a.a.M5.a.c);
                    // Uses the same tag as the context menu's generate item, so at most one
                    // generate dialog can be open no matter which path opened it.
                    frag.showDialogOnce(R.id.context_item_generate_sudoku, d);
                    break;
                }

                case 2: {
                    frag.createEmptySudoku(folderId);
                    break;
                }
                case 3: {
                    // Any failure, either a missing target folder or moveSudoku returning false,
                    // falls through to the "not moved" message. Success returns early after
                    // refreshing folders and Sudokus.
                    Folder fld = frag.db.getFolder(folderId);
                    if (fld != null) {
                        String folderName = fld.getName();
                        if (frag.db.moveSudoku(sudokuId, folderId)) {
                            Snackbar.C(frag.listContainer, frag.O(R.string.toast_sudoku_moved, folderName), -1).G();
                            frag.notifyAdapter(true, true);
                            frag.cloudSyncManager.requestSync();
                            return;
                        }
                    }
                    Snackbar.B(frag.listContainer, R.string.toast_sudoku_not_moved, 0).G();

                    break;
                }

                case 4: {
                    String folderName;
                    Sudoku.Builder b;
                    Sudoku oldSudoku;
                    Sudoku newSudoku;

                    // The source Sudoku is looked up only when the target folder exists. A null
                    // from either lookup leads to the "not copied" message.
                    Folder target = frag.db.getFolder(folderId);
                    folderName = target != null ? target.getName() : null;
                    oldSudoku = target != null ? frag.db.getSudoku(sudokuId) : null;
                    if (oldSudoku != null) {
                        // Only level, note, givens, solution, type, regions and title are carried
                        // over. Everything else comes from what the Builder produces.
                        b = new Sudoku.Builder();
                        b.setLevel(oldSudoku.getLevel());
                        b.setNote(oldSudoku.getNote());
                        b.setGivens(oldSudoku.getGivens());
                        b.setSolution(oldSudoku.getSolution());
                        b.setType(oldSudoku.getType());
                        b.setRegions(oldSudoku.getRegions());
                        b.setTitle(oldSudoku.getTitle());

                        newSudoku = b.build();
                        // addSudoku returning a negative value counts as failure. Zero or more
                        // counts as success.
                        if (frag.db.addSudoku(folderId, newSudoku) >= 0) {
                            Snackbar.C(frag.listContainer, frag.O(R.string.toast_sudoku_copied, folderName), -1).G();
                            frag.notifyAdapter(true, true);
                            frag.cloudSyncManager.requestSync();
                            return;
                        }
                    }
                    Snackbar.C(frag.listContainer, frag.N(R.string.toast_sudoku_not_copied), 0).G();

                    break;
                }
            }
        }
    }

    /**
     * Despite its name, this stores the edited note on the Sudoku. Only the Sudoku rows are
     * refreshed, and nothing is shown if the Sudoku no longer exists.
     */
    public static void onSudokuRenamed(SudokuManageListFragment frag, EditNoteEvent event) {
        if (event.getRequestId() == frag.requestId) {
            long sudokuId = event.getSudokuId();
            String note = event.getNote();
            Sudoku sudoku = frag.db.getSudoku(sudokuId);
            if (sudoku != null) {
                sudoku.setNote(note);
                frag.db.updateSudoku(sudoku);
                frag.notifyAdapter(false, true);
                frag.cloudSyncManager.requestSync();
            }
        }
    }

    /**
     * The failure message shows the requested new name, both when the folder is gone and when
     * updateFolder returns false.
     */
    public static void onFolderRenamed(SudokuManageListFragment frag, RenameFolderEvent event) {
        if (event.getRequestId() == frag.requestId) {
            long folderId = event.getFolderId();
            String name = event.getFolderName();
            Folder fld = frag.db.getFolder(folderId);
            if (fld != null) {
                fld.setName(name);
                if (frag.db.updateFolder(fld, true)) {
                    frag.notifyAdapter(true, false);
                    Snackbar.C(frag.listContainer, frag.O(R.string.toast_folder_renamed, name), -1).G();
                    frag.cloudSyncManager.requestSync();
                    return;
                }
            }
            Snackbar.C(frag.listContainer, frag.O(R.string.toast_folder_not_renamed, name), 0).G();
        }
    }

    /**
     * The finished task calls back into onSyncRequested, which refreshes the folder list and
     * requests a sync. The task is stored so n0 can cancel it.
     */
    public static void onSudokuGenerateRequested(SudokuManageListFragment frag, GenerateSudokuEvent event) {
        if (event.getRequestId() == frag.requestId) {
            long folderId = event.getFolderId();
            frag.pendingTask = new GenerateSudokusTask(frag.q(), folderId, event.getOptions(), frag.db,
                    result -> onSyncRequested(frag));
            frag.pendingTask.execute();
        }
    }

    /**
     * On success both folders and Sudokus are refreshed, since the folder's Sudoku rows disappear
     * with it.
     */
    public static void onFolderDeleted(SudokuManageListFragment frag, DeleteFolderEvent event) {
        if (event.getRequestId() == frag.requestId) {
            long folderId = event.getFolderId();
            String folderName = event.getFolderName();
            if (frag.db.deleteFolder(folderId)) {
                frag.notifyAdapter(true, true);
                Snackbar.C(frag.listContainer, frag.O(R.string.toast_folder_deleted, folderName), -1).G();
                frag.cloudSyncManager.requestSync();
            } else {
                Snackbar.C(frag.listContainer, frag.O(R.string.toast_folder_not_deleted, folderName), 0).G();
            }
        }
    }

    /**
     * Both levels are refreshed because the deletion also changes the folder row's contents.
     */
    public static void onSudokuDeleted(SudokuManageListFragment frag, DeleteSudokuEvent event) {
        if (event.getRequestId() == frag.requestId) {
            long sudokuId = event.getSudokuId();
            if (frag.db.deleteSudoku(sudokuId)) {
                frag.notifyAdapter(true, true);
                Snackbar.B(frag.listContainer, R.string.toast_sudoku_deleted, -1).G();
                frag.cloudSyncManager.requestSync();
            } else {
                Snackbar.B(frag.listContainer, R.string.toast_sudoku_not_deleted, 0).G();
            }
        }
    }

    /**
     * Each new folder gets a fresh UID and the current time, with type NORMAL and level UNKNOWN. A
     * null result from createFolder means failure. Only the folder rows are refreshed.
     */
    public static void onFolderCreated(SudokuManageListFragment frag, CreateFolderEvent event) {
        if (event.getRequestId() == frag.requestId) {
            String name = event.getFolderName();
            String folderUid = Utils.createUid();
            long timestamp = TimeUtils.currentTime();
            Object folder = frag.db.createFolder(folderUid, timestamp, name, false, false, Sudoku.Type.NORMAL, Sudoku.Level.UNKNOWN);
            if (folder != null) {
                frag.notifyAdapter(true, false);
                Snackbar.C(frag.listContainer, frag.O(R.string.toast_folder_created, name), -1).G();
                frag.cloudSyncManager.requestSync();
            } else {
                Snackbar.C(frag.listContainer, frag.O(R.string.toast_folder_not_created, name), 0).G();
            }
        }
    }

    // ***********************************************************************************************
    // ***** End Event Subscription
    // ***********************************************************************************************

    private void notifyAdapter(boolean refreshFolders, boolean refreshSudokus) {
        // Does nothing until reloadList has created an adapter. The flags select which level of
        // the tree is refreshed.
        SudokuListAdapter currentAdapter = adapter;
        if (currentAdapter != null) {
            currentAdapter.refresh(refreshFolders, refreshSudokus);
        }
    }

    /**
     * Static counterpart of notifyAdapter for callers that hold only a fragment reference.
     */
    static void refreshAdapter(SudokuManageListFragment frag, boolean refreshFolders, boolean refreshSudokus) {
        SudokuListAdapter currentAdapter = frag.adapter;
        if (currentAdapter != null) {
            currentAdapter.refresh(refreshFolders, refreshSudokus);
        }
    }

    /**
     * Inflate the context menu depending on whether an item has been selected and
     * whether that is a folder or a Sudoku.
     */
    static void inflateContextMenu(SudokuManageListFragment frag, Menu menu, long id) {
        // Decodes the packed list position to decide between the folder menu, the Sudoku menu or,
        // for any other type, leaving the menu empty.
        int type = ExpandableListView.getPackedPositionType(id);
        boolean isFolder = type == ExpandableListView.PACKED_POSITION_TYPE_GROUP;
        boolean isSudoku = type == ExpandableListView.PACKED_POSITION_TYPE_CHILD;

        if (isFolder) {
            SudokuListAdapter treeAdapter = frag.adapter;
            int groupPos = ExpandableListView.getPackedPositionGroup(id);
            // The folder cursor is positioned on the pressed group so its "_id" column can be
            // read.
            Cursor folder = treeAdapter.cursors.moveTo(groupPos);

            frag.q().getMenuInflater().inflate(R.menu.context_menu_folder, menu);

            long folderId = folder.getLong(folder.getColumnIndex("_id"));
            Folder fld = frag.db.getFolder(folderId);
            // Read-only folders lose the items that delete the folder or add Sudokus to it. A
            // folder not found in the database keeps the full menu.
            if (fld != null && fld.isReadOnly()) {
                menu.removeItem(R.id.context_item_delete_folder);
                menu.removeItem(R.id.context_item_create_empty_sudoku);
                menu.removeItem(R.id.context_item_generate_sudoku);
            }
        } else if (isSudoku) {

            frag.q().getMenuInflater().inflate(R.menu.context_menu_sudoku, menu);

        }
    }

    /**
     * Shared dispatcher for the context menu and the long-press popup. The same id means a folder
     * ID for folder items and a Sudoku ID for Sudoku items. Returns false for items it does not
     * know.
     */
    final boolean onContextItemSelected(MenuItem item, long id) {
        int itemId = item.getItemId();
        if (itemId == R.id.context_item_rename_folder) {
            RenameFolderDialog dialog = RenameFolderDialog.newInstance(requestId, db, id);

            dialog.events().k(com.a.a.G5.b.a())
                    .l(event -> onFolderRenamed(this, event), com.a.a.M5.a.e_3, com.a.a.M5.a.c);
            showDialogOnce(itemId, dialog);
            return true;
        } else if (itemId == R.id.context_item_delete_folder) {
            DeleteFolderDialog dialog = DeleteFolderDialog.newInstance(requestId, db, id);

            dialog.events().k(com.a.a.G5.b.a())
                    .l(event -> onFolderDeleted(this, event), com.a.a.M5.a.e_3, com.a.a.M5.a.c);
            showDialogOnce(itemId, dialog);
            return true;

        } else if (itemId == R.id.context_item_create_empty_sudoku) {
            // Creates the Sudoku right away, with no dialog in between.
            createEmptySudoku(id);
            return true;
        } else if (itemId == R.id.context_item_generate_sudoku) {
            GenerateSudokuDialog dialog = GenerateSudokuDialog.newInstance(requestId, id);

            dialog.events().k(com.a.a.G5.b.a())
                    .l(event -> onSudokuGenerateRequested(this, event), com.a.a.M5.a.e_3, com.a.a.M5.a.c);

            showDialogOnce(itemId, dialog);
            return true;
        } else if (itemId == R.id.context_item_reset_folder) {
            // The confirmed reset event is forwarded to onCloudSyncEvent, which starts the
            // ResetFolderTask.
            ResetFolderDialog reset = ResetFolderDialog.newInstance(requestId, db, id);

            reset.events().k(com.a.a.G5.b.a())
                    .l(event -> onCloudSyncEvent(this, event), com.a.a.M5.a.e_3, com.a.a.M5.a.c);
            showDialogOnce(itemId, reset);
            return true;
        } else if (itemId == R.id.context_item_play_sudoku) {
            Intent intent = new Intent(q(), SudokuPlayActivity.class);
            intent.putExtra(SudokuPlayActivity.EXTRA_SUDOKU_ID, id);
            b1(intent);
            return true;
        } else if (itemId == R.id.context_item_edit_sudoku) {
            // ACTION_EDIT is set on the intent together with the Sudoku ID.
            Intent intent = new Intent(q(), SudokuEditActivity.class);
            intent.setAction(Intent.ACTION_EDIT);
            intent.putExtra(SudokuEditActivity.EXTRA_SUDOKU_ID, id);
            b1(intent);
            return true;
        } else if (itemId == R.id.context_item_delete_sudoku) {
            DeleteSudokuDialog dialog = DeleteSudokuDialog.newInstance(requestId, id);

            dialog.events().k(com.a.a.G5.b.a())
                    .l(event -> onSudokuDeleted(this, event), com.a.a.M5.a.e_3, com.a.a.M5.a.c);
            showDialogOnce(itemId, dialog);
            return true;
        } else if (itemId == R.id.context_item_move_2_folder) {
            // Action 3 passes the Sudoku ID in the second slot; the chosen target folder returns
            // in the event's folder ID.
            SelectFolderDialog dialog = SelectFolderDialog.newInstance(requestId, id, 3, descSortOrder);

            dialog.events().k(com.a.a.G5.b.a())
                    .l(event -> onSudokuActionEvent(this, event), com.a.a.M5.a.e_3, com.a.a.M5.a.c);
            showDialogOnce(itemId, dialog);
            return true;
        } else if (itemId == R.id.context_item_copy_2_folder) {
            // Same as move, but action 4 makes onSudokuActionEvent copy the Sudoku instead.
            SelectFolderDialog dialog = SelectFolderDialog.newInstance(requestId, id, 4, descSortOrder);

            dialog.events().k(com.a.a.G5.b.a())
                    .l(event -> onSudokuActionEvent(this, event), com.a.a.M5.a.e_3, com.a.a.M5.a.c);
            showDialogOnce(itemId, dialog);
            return true;
        } else if (itemId == R.id.context_item_edit_note) {
            // The confirmed note is stored by onSudokuRenamed.
            EditNoteDialog dialog = EditNoteDialog.newInstance(requestId, db, id);
            dialog.events().k(com.a.a.G5.b.a())
                    .l(event -> onSudokuRenamed(this, event), com.a.a.M5.a.e_3, com.a.a.M5.a.c);
            showDialogOnce(itemId, dialog);
            return true;
        }
        return false;
    }

    /**
     * Helper method that makes sure that a certain dialog is only displayed once.
     *
     * @param id     the ID of the dialog to open
     * @param dialog the dialog itself
     */
    private void showDialogOnce(int id, androidx.fragment.app.k dialog) {
        // The tag is "FRAGMENT" followed by the menu item ID, so each item maps to one tag. The
        // dialog is passed on only when the lookup under that tag yields null; otherwise the new
        // dialog is simply not shown.
        FragmentManager fm = B();
        String tag = "FRAGMENT" + id;
        if ((androidx.fragment.app.k) fm.Z(tag) == null) {
            dialog.p1(fm.i(), tag);
        }
    }

    private void createEmptySudoku(long folderId) {
        // Builds a Sudoku with only level UNKNOWN and type NORMAL set. Success refreshes just the
        // folder rows, presumably so folder counts update.
        Sudoku.Builder builder = new Sudoku.Builder();
        builder.setLevel(Sudoku.Level.UNKNOWN);
        builder.setType(Sudoku.Type.NORMAL);
        Sudoku sudoku = builder.build();
        if (db.addSudoku(folderId, sudoku) >= 0) {
            notifyAdapter(true, false);
            Snackbar.B(listContainer, R.string.toast_sudoku_created, -1).G();
            cloudSyncManager.requestSync();
        } else {
            Snackbar.B(listContainer, R.string.toast_sudoku_not_created, 0).G();
        }
    }

    /**
     * This is where the list is populated or repopulated. This happens at startup and when the
     * sortOrder or Sudoku filter have changed, which means that we at least have to query the
     * folders again.
     */
    private void reloadList(boolean forceReload) {
        // retrieve the filters' current states
        stateFilter = new StateFilter(filterStateSetting);
        // Filters are rebuilt from their settings on every call, so changes made on the filter
        // screen are picked up here.
        levelFilter = new LevelFilter(filterLevelSetting);
        typeFilter = new TypeFilter(filterTypeSetting);

        // retrieve the filters' current states
        showEmptyFolders = Settings.getBoolean(showEmptyFoldersSetting);

        // Rereads the sort direction, which is why the options menu writes the setting before
        // calling this method.
        descSortOrder = Settings.getBoolean(sudokuFilterStateSetting);

        // A forced reload discards the adapter so a new one is built with the fresh filters.
        // Without a force, the existing adapter keeps the filter objects it was created with.
        if (forceReload) {
            if (adapter != null) {
                adapter.notifyDataSetInvalidated();
                adapter = null;
            }
        }

        if (adapter == null) {
            adapter = new SudokuListAdapter(this, accessRequest, stateFilter, levelFilter, typeFilter);
        }

        // The adapter is attached on every call, including when the same adapter is reused.
        ExpandableListView listview = (ExpandableListView) e1();
        listview.setAdapter(adapter);

        // should we force a (re-)load or not?
        Cursor folderCursor = adapter.cursors.getCursor();
        // Example: the first call after creation finds no folder cursor, so it reloads fully even
        // though forceReload is false.
        boolean reload = forceReload || folderCursor == null || folderCursor.isClosed();

        // we must copy the loader args because destroyLoader(id) will empty the map
        HashMap<Integer, Bundle> currentLoaderArgs = new HashMap<>(loaderArgs);

        // start/restart all loaders for this Fragment
        androidx.loader.app.a lm = androidx.loader.app.a.c(this);
        if (reload) {

            if (expandedGroups != null) {
                expandedGroups.clear();
            }

            // remove all loader arguments and loaders
            loaderArgs.clear();
            for (int id : currentLoaderArgs.keySet()) {
                // Each ID recorded before the clear is destroyed, including the folder loader's
                // -1.
                lm.a(id);
            }

            // start the folder loader
            lm.f(-1, null, this);
        } else {
            // restart all loaders with the arguments previously stored in the loader argument map
            for (int id : currentLoaderArgs.keySet()) {
                // The folder loader's entry maps to null, which f accepts for ID -1. Child loaders
                // get back the bundle holding their "folderId".
                lm.d(id, currentLoaderArgs.get(id), this);
            }
        }

        // Listeners are set again on every call; the long-click listener is the anonymous class at
        // the end of this file.
        listview.setOnItemLongClickListener(itemLongClickListener);
        listview.setOnChildClickListener(this);

        // Refreshes both levels after any reload, whether forced or not.
        notifyAdapter(true, true);
    }

    /**
     * Long item click handler that shows the context menu of a folder or a Sudoku.
     */
    private AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {
        // Converts the flat list position into a packed position. It inflates the popup from that
        // packed value but dispatches the chosen item with the adapter's group or child ID.
        // Returning true consumes the long press.
        @Override
        public boolean onItemLongClick(AdapterView<?> view, View anchor, int position, long rowId) {
            long packedId = ((ExpandableListView) e1()).getExpandableListPosition(position);

            int group = ExpandableListView.getPackedPositionGroup(packedId);
            int child = ExpandableListView.getPackedPositionChild(packedId);
            int type = ExpandableListView.getPackedPositionType(packedId);

            boolean isGroup = (type == ExpandableListView.PACKED_POSITION_TYPE_GROUP);
            // For a folder row this is the adapter's group ID, otherwise the child's ID, which is
            // passed to onContextItemSelected as the Sudoku ID.
            long id = isGroup ? adapter.getGroupId(group) : adapter.getChildId(group, child);

            PopupMenu popup = new PopupMenu(q(), anchor);

            inflateContextMenu(SudokuManageListFragment.this, popup.getMenu(), packedId);

            popup.setOnMenuItemClickListener(item -> SudokuManageListFragment.this.onContextItemSelected(item, id));

            popup.show();

            return true;
        }
    };
}
