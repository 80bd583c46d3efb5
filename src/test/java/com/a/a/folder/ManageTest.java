/*
 * Drives the puzzle library screen end to end under Robolectric. Each test starts the app's start
 * screen, follows the intent its play button records into the manage activity, then works the
 * tabs, menus, long-press popups and dialogs. It checks the result both in the rendered folder
 * rows and in a fresh SudokuDatabase. Static helpers poll with await because folder cursors,
 * dialogs and picker lists fill in after the triggering call returns. List positions are flat:
 * with group 0 expanded, position 0 is its folder row and 1 to 3 are its puzzles.
 */
package com.a.a.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.a.a.cloudoperation.SaveTask;
import com.a.a.cloudoperation.SyncManager;
import com.a.a.s0.n;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.a.a.sudoku.Difficulty;
import com.a.a.sudoku.PlayState;
import com.a.a.sudoku.SudokuData;
import com.app.core.dialogs.CreateFolderDialog;
import com.app.core.dialogs.EditNoteDialog;
import com.app.core.dialogs.FolderPickerDialog;
import com.app.core.dialogs.RenameFolderDialog;
import com.app.core.provider.ProviderType;
import com.app.core.storage.SudokuDatabase;
import com.app.lib.context.KoinContext;
import com.app.resources.StringIds;
import com.app.resources.ViewId;
import com.google.android.material.tabs.TabLayout;
import com.onegravity.sudoku.AppTest;
import com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerImpl;
import com.onegravity.sudoku.game.SudokuBoard;
import com.onegravity.sudoku.game.SudokuEditActivity;
import com.onegravity.sudoku.game.SudokuPlayActivity;
import com.onegravity.sudoku.manage.SudokuManageActivity;
import com.onegravity.sudoku.manage.filter.SudokuFilterActivity;
import com.onegravity.sudoku.setting.SudokuSettingsActivity;
import com.onegravity.sudoku.startup.MainActivity;
import com.soltevik.app.cloudsync.CloudSyncManager;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.function.BooleanSupplier;

/**
 * The manage screen as the start screen's button opens it: the library's folders and puzzles in
 * four tabs over the app's provider, changed through the menus and dialogs.
 * The library holds Very Easy, Easy, Moderate, Hard (3 puzzles each), Very Hard (2), Sudoku X (3).
 */
public class ManageTest extends AppTest {
    /**
     * Grid text given to every puzzle that insert adds; the tests check folder counts and play
     * states, never these cells.
     */
    static final String PUZZLE = "003020600900305001001806400008102900700000008006708200002609500800203009005010300";

    @Before
    public void pointDatabasePathsAtThisApp() {
        new SudokuDatabase();
    }

    /** The app's statics outlive a test (see PlayTest). */
    @After
    public void resetAppStatics() {
        KoinContext.app = null;
        resetStatics();
    }

    /**
     * Polls through AppTest's waitFor and fails with what as the message if the condition never
     * turns true.
     */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        assertTrue(what, waitFor(condition));
    }

    /** Starts the app to its start screen and returns the intent its play button starts. */
    static Intent startToManageIntent() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull("start screen", startScreen(main));
        // setup() has taken the start screen through create, start and resume; Robolectric records
        // the click's intent instead of launching it, and getNextStartedActivity hands it back.
        main.findViewById(ViewId.startscreen_play).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Tests that must change the database first keep the intent from startToManageIntent and call
     * this afterwards; the same intent can also build a second screen later.
     */
    static SudokuManageActivity manage(Intent intent) {
        return Robolectric.buildActivity(SudokuManageActivity.class, intent).setup().get();
    }

    static SudokuManageActivity openManage() throws InterruptedException {
        return manage(startToManageIntent());
    }

    /** The list fragment of a tab, once its folders are loaded. */
    static SudokuManageFragment tab(SudokuManageActivity activity, int position) throws InterruptedException {
        SudokuStatePagerAdapter adapter = (SudokuStatePagerAdapter)
                ((ViewPager) activity.findViewById(ViewId.tabPager)).getAdapter();
        // The conditions are joined in this order so each is tried only once the one before holds:
        // the fragment list must reach position before get, and the adapter must exist before its
        // cursor is read. A tab counts as ready only when its folder cursor is loaded.
        await("tab " + position, () -> adapter.fragments.size() > position && adapter.fragments.get(position) != null
                && ((SudokuManageFragment) adapter.fragments.get(position)).folderAdapter != null
                && ((SudokuManageFragment) adapter.fragments.get(position)).folderAdapter.folderCursor.cursor != null);
        return (SudokuManageFragment) adapter.fragments.get(position);
    }

    static ExpandableListView list(SudokuManageFragment tab) {
        return (ExpandableListView) tab.m0;
    }

    static String folderRow(SudokuManageFragment tab, int group) {
        // Renders the group's row with no view to reuse and joins its name and detail texts, e.g.
        // "Very Easy: 3 puzzles (3 not started)".
        View row = tab.folderAdapter.getGroupView(group, false, null, list(tab));
        return text(row, ViewId.folder_name) + ": " + text(row, ViewId.folder_detail);
    }

    static void awaitFolderRow(SudokuManageFragment tab, int group, String expected) throws InterruptedException {
        // The count check comes first, so folderRow is never asked for a group the adapter does
        // not hold yet.
        await(expected, () -> tab.folderAdapter.getGroupCount() > group && expected.equals(folderRow(tab, group)));
    }

    static void awaitFolders(SudokuManageFragment tab, int count) throws InterruptedException {
        await(count + " folders", () -> tab.folderAdapter.getGroupCount() == count);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void expand(SudokuManageFragment tab, int group, int children) throws InterruptedException {
        list(tab).expandGroup(group);
        // The wait ends only when exactly that many puzzles show, so a stale count after a move or
        // delete keeps it polling.
        await(children + " puzzles", () -> tab.folderAdapter.getChildrenCount(group) == children);
    }

    /** Long-presses the list row at a flat position and picks an item of its popup menu. */
    static void longPress(SudokuManageFragment tab, int flatPosition, int itemId) {
        ExpandableListView list = list(tab);
        // The listener is called directly with id 0 rather than through a touch; the popup it
        // shows is the latest one ShadowPopupMenu recorded, and that popup's click listener gets
        // the item found by itemId.
        list.getOnItemLongClickListener().onItemLongClick(list, list, flatPosition, 0);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    /** The dialog a menu item showed (tagged with the item's id). */
    @SuppressWarnings("unchecked")
    static <T extends n> T dialog(Activity activity, int itemId) throws InterruptedException {
        // A one-slot array lets the polling lambda hand the found fragment out. The tag is itemId
        // followed by FRAGMENT, and the fragment is taken only once its dialog exists and is
        // showing.
        n[] found = new n[1];
        await("dialog " + itemId, () -> {
            found[0] = (n) ((SudokuManageActivity) activity).getSupportFragmentManager().findFragmentByTag(itemId + "FRAGMENT");
            return found[0] != null && found[0].getDialog() != null && found[0].getDialog().isShowing();
        });
        return (T) found[0];
    }

    /**
     * Clicks the positive button, so the fragment's dialog must be an AlertDialog.
     */
    static void confirm(n dialog) {
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Picks the entry at a position of a dialog's list (folder picker, difficulty picker). */
    static void pick(n dialog, int position) throws InterruptedException {
        // Folder picker entries load after the dialog shows, so the click waits until the entry at
        // position exists; other dialogs are clicked at once.
        if (dialog instanceof FolderPickerDialog) {
            FolderPickerDialog picker = (FolderPickerDialog) dialog;
            await("picker folders", () -> picker.folderAdapter.getCount() > position);
        }
        // The row is clicked with its own id from the dialog's list.
        ListView list = ((com.a.a.j.g) dialog.getDialog()).controller.listView;
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
    }

    /**
     * Adds a puzzle with the shared grid and the given state to folderId and returns the new
     * puzzle's id from insertSudoku.
     */
    static long insert(long folderId, PlayState state) {
        SudokuData data = new SudokuData();
        data.gridData = PUZZLE;
        data.state = state;
        return new SudokuDatabase().insertSudoku(folderId, data.build());
    }

    @Test
    public void foldersAreListedWithCountsAndAnExpandedFolderShowsItsPuzzles() throws Exception {
        SudokuManageFragment tab = tab(openManage(), 0);
        // The six folders come in library order (Very Easy, Easy, Moderate, Hard, Very Hard,
        // Sudoku X), so Very Hard is group 4.
        awaitFolders(tab, 6);
        assertEquals("Very Easy: 3 puzzles (3 not started)", folderRow(tab, 0));
        assertEquals("Very Hard: 2 puzzles (2 not started)", folderRow(tab, 4));
        expand(tab, 0, 3);
        View puzzle = tab.folderAdapter.getChildView(0, 0, false, null, list(tab));
        // The first child is puzzle 1, shown as its position and its state.
        assertEquals("1: Not started", text(puzzle, ViewId.sudoku_state));
        assertTrue(text(puzzle, ViewId.sudoku_text_1).startsWith("Created "));
        assertEquals(1, ((SudokuBoard) puzzle.findViewById(ViewId.sudoku_board)).boardModel.sudokuId);
    }

    @Test
    public void eachTabFiltersItsStatesSortsOnRequestAndTheLastTabIsKept() throws Exception {
        Intent intent = startToManageIntent();
        // The insert falls after the app has started but before the manage screen is built, so the
        // first load already counts Easy as 3 library puzzles plus 1 playing.
        insert(2, PlayState.PLAYING);
        SudokuManageActivity activity = manage(intent);
        TabLayout tabs = activity.tabLayout;
        assertEquals("All", tabs.getTabAt(0).getText().toString());
        assertEquals("Playing", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).view.performClick();
        SudokuManageFragment playing = tab(activity, 2);
        // Only Easy holds a playing puzzle, so the Playing tab lists one folder, and selecting
        // that tab stores its index "2".
        awaitFolders(playing, 1);
        assertEquals("Easy: One puzzle (1 playing)", folderRow(playing, 0));
        assertEquals("2", Prefs.getString(PrefKey.CURRENT_TAB));

        tabs.getTabAt(0).view.performClick();
        SudokuManageFragment all = tab(activity, 0);
        awaitFolderRow(all, 1, "Easy: 4 puzzles (3 not started, 1 playing)");
        // Sort order flips tab 0 to descending, so Sudoku X, last of the six, moves to group 0;
        // tab 0's flag is stored under the TAB1 key.
        shadowOf(activity).clickMenuItem(ViewId.menu_item_sort_order);
        awaitFolderRow(all, 0, "Sudoku X: 3 puzzles (3 not started)");
        assertTrue(Prefs.getBoolean(PrefKey.DESC_SORTORDER_TAB1));

        tabs.getTabAt(3).view.performClick();
        // A second screen built from the same intent opens on the last selected tab, 3.
        SudokuManageActivity again = manage(intent);
        assertEquals(3, ((ViewPager) again.findViewById(ViewId.tabPager)).getCurrentItem());
    }

    @Test
    public void foldersAreCreatedRenamedAndDeleted() throws Exception {
        Intent intent = startToManageIntent();
        Prefs.putBoolean(PrefKey.SORT_ORDER_TAB1, true, true); // tab 1 shows empty folders
        SudokuManageActivity activity = manage(intent);
        SudokuManageFragment tab = tab(activity, 0);
        awaitFolders(tab, 6);
        // Recording starts after the folders have loaded, so only the three changes below are
        // counted.
        TestObserver<Object> syncs = syncRequests(tab);

        shadowOf(activity).clickMenuItem(ViewId.menu_item_create_folder);
        CreateFolderDialog create = dialog(activity, ViewId.menu_item_create_folder);
        // The padded name is stored trimmed: it shows as "Mine" in the new seventh row, group 6,
        // and again in the rename field.
        create.nameField.setText(" Mine ");
        confirm(create);
        awaitFolderRow(tab, 6, "Mine: No puzzles");

        longPress(tab, 6, ViewId.context_item_rename_folder);
        RenameFolderDialog rename = dialog(activity, ViewId.context_item_rename_folder);
        assertEquals("Mine", rename.nameField.getText().toString());
        rename.nameField.setText("Ours");
        confirm(rename);
        awaitFolderRow(tab, 6, "Ours: No puzzles");

        // With nothing expanded, flat position 0 is Very Easy; deleting it moves Easy to group 0,
        // takes the count from 7 back to 6 and removes puzzle 1 with the folder.
        longPress(tab, 0, ViewId.context_item_delete_folder);
        confirm(dialog(activity, ViewId.context_item_delete_folder));
        awaitFolderRow(tab, 0, "Easy: 3 puzzles (3 not started)");
        awaitFolders(tab, 6);
        assertNull(new SudokuDatabase().getSudoku(1, false, false));
        // Create, rename and delete leave three queued tasks, the third a SaveTask.
        syncs.assertValueCount(3);
        assertTrue(syncs.values().get(2) instanceof SaveTask);
    }

    /** Records the cloud tasks queued from now on, with Dropbox signed in and puzzle sync on. */
    static TestObserver<Object> syncRequests(SudokuManageFragment tab) {
        Prefs.putBoolean(PrefKey.CLOUD_SYNC_ENABLED, true, true);
        // The casts reach the implementation so sign-in and the active provider can be set
        // directly on the account manager's state; the returned observer subscribes to the sync
        // queue's operation stream.
        CloudSyncManagerImpl sync = (CloudSyncManagerImpl) tab.cloudSyncManager;
        CloudSyncManager accounts = (CloudSyncManager) sync.accountManager;
        accounts.dropboxProvider.signedIn.set(true);
        accounts.activeProviderState.setValue(CloudSyncManager.delegates[0], ProviderType.DROPBOX);
        return ((SyncManager) sync.syncQueue).operationQueue.test();
    }

    @Test
    public void resettingAFolderStartsItsPuzzlesAgain() throws Exception {
        Intent intent = startToManageIntent();
        // A solved puzzle in Easy gives the reset a state to change, and its id is kept to read
        // that state back.
        long played = insert(2, PlayState.SOLVED);
        SudokuManageActivity activity = manage(intent);
        SudokuManageFragment tab = tab(activity, 0);
        awaitFolderRow(tab, 1, "Easy: 4 puzzles (3 not started, 1 solved)");
        longPress(tab, 1, ViewId.context_item_reset_folder);
        confirm(dialog(activity, ViewId.context_item_reset_folder));
        // The reset returns every puzzle of the folder to not started, the inserted one included.
        awaitFolderRow(tab, 1, "Easy: 4 puzzles (4 not started)");
        assertEquals(PlayState.NOT_PLAYED, new SudokuDatabase().getSudoku(played, false, false).state);
    }

    @Test
    public void puzzlesAreCreatedEmptyOrGeneratedIntoAPickedFolder() throws Exception {
        SudokuManageActivity activity = openManage();
        SudokuManageFragment tab = tab(activity, 0);
        awaitFolders(tab, 6);

        shadowOf(activity).clickMenuItem(ViewId.menu_item_create_empty_sudoku);
        // Picker position 0 is Very Easy; the asserts take the library's 17 puzzles to hold ids 1
        // to 17, so the new empty puzzle is id 18 and has no known difficulty.
        pick(dialog(activity, ViewId.menu_item_create_empty_sudoku), 0);
        awaitFolderRow(tab, 0, "Very Easy: 4 puzzles (4 not started)");
        assertEquals(Difficulty.UNKNOWN, new SudokuDatabase().getSudoku(18, true, false).difficulty);

        shadowOf(activity).clickMenuItem(ViewId.menu_item_generate_sudoku);
        // Generating goes through two dialogs, each answered with position 1; the asserts expect
        // puzzle 19 in folder 2 (Easy) with difficulty EASY.
        pick(dialog(activity, ViewId.menu_item_generate_sudoku), 1);
        pick(dialog(activity, ViewId.context_item_generate_sudoku), 1);
        awaitFolderRow(tab, 1, "Easy: 4 puzzles (4 not started)");
        com.a.a.sudoku.Sudoku generated = new SudokuDatabase().getSudoku(19, true, false);
        assertEquals(Difficulty.EASY, generated.difficulty);
        assertEquals(2, new SudokuDatabase().getFolderOfSudoku(19).id);
    }

    @Test
    public void puzzlesAreMovedAndCopiedToAPickedFolder() throws Exception {
        SudokuManageActivity activity = openManage();
        SudokuManageFragment tab = tab(activity, 0);
        awaitFolders(tab, 6);
        expand(tab, 0, 3);

        // With Very Easy expanded, flat position 1 is its first puzzle, id 1, and picker position
        // 1 is Easy, folder 2.
        longPress(tab, 1, ViewId.context_item_move_2_folder);
        pick(dialog(activity, ViewId.context_item_move_2_folder), 1);
        awaitFolderRow(tab, 1, "Easy: 4 puzzles (4 not started)");
        awaitFolderRow(tab, 0, "Very Easy: 2 puzzles (2 not started)");
        assertEquals(2, new SudokuDatabase().getFolderOfSudoku(1).id);

        // After the move Very Easy shows 2 puzzles, so flat position 1 is now puzzle 2. Picker
        // position 2 is Moderate, folder 3, which receives the copy as id 18 while puzzle 2 stays
        // in folder 1.
        expand(tab, 0, 2);
        longPress(tab, 1, ViewId.context_item_copy_2_folder);
        pick(dialog(activity, ViewId.context_item_copy_2_folder), 2);
        awaitFolderRow(tab, 2, "Moderate: 4 puzzles (4 not started)");
        awaitFolderRow(tab, 0, "Very Easy: 2 puzzles (2 not started)");
        assertEquals(3, new SudokuDatabase().getFolderOfSudoku(18).id);
        assertEquals(1, new SudokuDatabase().getFolderOfSudoku(2).id);
    }

    @Test
    public void aPuzzleIsDeletedAndItsNoteEdited() throws Exception {
        SudokuManageActivity activity = openManage();
        SudokuManageFragment tab = tab(activity, 0);
        awaitFolders(tab, 6);
        expand(tab, 0, 3);

        // Flat position 2 is the second puzzle of Very Easy, id 2, which is child 1 when its row
        // is rendered below.
        longPress(tab, 2, ViewId.context_item_edit_note);
        EditNoteDialog note = dialog(activity, ViewId.context_item_edit_note);
        note.noteView.setText("tricky");
        confirm(note);
        // The note reaches the database only after confirm returns, so it is polled before the row
        // is checked.
        await("note", () -> "tricky".equals(new SudokuDatabase().getSudoku(2, false, false).notes));
        View row = tab.folderAdapter.getChildView(0, 1, false, null, list(tab));
        assertEquals("tricky", text(row, ViewId.sudoku_text_2));

        // Flat position 1 is the first puzzle; deleting it leaves Very Easy with 2 puzzles in both
        // its folder row and its expanded children.
        longPress(tab, 1, ViewId.context_item_delete_sudoku);
        confirm(dialog(activity, ViewId.context_item_delete_sudoku));
        awaitFolderRow(tab, 0, "Very Easy: 2 puzzles (2 not started)");
        await("2 puzzles left", () -> tab.folderAdapter.getChildrenCount(0) == 2);
    }

    @Test
    public void aPuzzleOpensToPlayOnClickAndToEditFromItsMenu() throws Exception {
        SudokuManageActivity activity = openManage();
        SudokuManageFragment tab = tab(activity, 0);
        awaitFolders(tab, 6);
        expand(tab, 0, 3);
        ExpandableListView list = list(tab);
        // A plain click on flat position 2 opens puzzle 2 to play, while the long press on
        // position 3 below opens puzzle 3 to edit.
        list.performItemClick(null, 2, list.getItemIdAtPosition(2));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(SudokuPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(2, play.getLongExtra(SudokuPlayActivity.EXTRA_SUDOKU_ID, -1));

        longPress(tab, 3, ViewId.context_item_edit_sudoku);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(SudokuEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals(3, edit.getLongExtra(SudokuEditActivity.EXTRA_SUDOKU_ID, -1));
    }

    @Test
    public void theFilterScreenFiltersTheTabOutAndBackIn() throws Exception {
        SudokuManageActivity activity = openManage();
        SudokuManageFragment tab = tab(activity, 0);
        awaitFolders(tab, 6);
        shadowOf(activity).clickMenuItem(ViewId.menu_item_filter);
        // The filter menu only records its request; the filter screen is built from that intent by
        // hand, and its result is later delivered with receiveResult.
        Intent request = shadowOf(activity).getNextStartedActivity();
        SudokuFilterActivity filter = Robolectric.buildActivity(SudokuFilterActivity.class, request).setup().get();
        TabLayout pages = (TabLayout) filter.findViewById(ViewId.tabContent);
        assertEquals(3, pages.getTabCount());
        assertEquals(filter.getString(StringIds.settings_filter_type_name), pages.getTabAt(2).getText().toString());

        ListView states = filterPage(filter, 0);
        states.performItemClick(null, 0, 0); // not started off
        // Each state toggle writes the states still shown to the tab's filter key, joined by
        // colons.
        assertEquals("PLAYING:SOLVED", Prefs.getString(PrefKey.SUDOKU_FILTER_STATE_TAB1));
        pages.getTabAt(1).view.performClick();
        filterPage(filter, 1).performItemClick(null, 1, 1); // very easy off
        // Even a cancelled result makes tab 0 reload: every puzzle is not started, so no folder is
        // left, and the tab's title lists the states still shown.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        awaitFolders(tab(activity, 0), 0);
        await("title", () -> "Playing, Solved".equals(activity.tabLayout.getTabAt(0).getText().toString()));

        filter = Robolectric.buildActivity(SudokuFilterActivity.class, request).setup().get();
        // A new filter screen reopens on page 1, the page shown last.
        assertEquals(1, ((ViewPager) filter.findViewById(ViewId.tabPager)).getCurrentItem());
        filterPage(filter, 0).performItemClick(null, 0, 0); // not started on again
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        SudokuManageFragment again = tab(activity, 0);
        // With not started shown again but Very Easy still filtered out, five folders remain with
        // Easy first, and the title returns to All.
        awaitFolders(again, 5);
        assertEquals("Easy: 3 puzzles (3 not started)", folderRow(again, 0));
        assertEquals("All", activity.tabLayout.getTabAt(0).getText().toString());
    }

    static ListView filterPage(SudokuFilterActivity filter, int position) throws InterruptedException {
        // The framework's pager adapter gives the fragment at position this tag; the poll waits
        // until that fragment exists and has a view.
        String tag = "android:switcher:" + ViewId.tabPager + ":" + position;
        ListView[] page = new ListView[1];
        await("filter page " + position, () -> {
            androidx.fragment.app.Fragment fragment = filter.getSupportFragmentManager().findFragmentByTag(tag);
            page[0] = fragment == null ? null : (ListView) fragment.getView();
            return page[0] != null;
        });
        return page[0];
    }

    @Test
    public void theMenuOpensSettingsHelpAndTheImportPage() throws Exception {
        SudokuManageActivity activity = openManage();
        shadowOf(activity).clickMenuItem(ViewId.menu_item_setting);
        assertEquals(SudokuSettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(ViewId.menu_item_help);
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        // Help opens a bundled asset page, and import opens an https page.
        assertEquals("file:///android_asset/help_manage.html", help.getDataString());
        shadowOf(activity).clickMenuItem(ViewId.menu_item_import_sudokus);
        Intent browse = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https", browse.getData().getScheme());
    }
}
