/*
 * Drives the settings activity under Robolectric. Each test opens it from an emptied store,
 * reaches a page fragment by its pager tag, and taps preferences in that page's list. It answers
 * the dialogs that open, then checks the stored value, the page and the activity. The main looper
 * is idled after steps that post work, because fragments, dialog windows and value changes settle
 * on a later turn. Each test ends its controller with pause, stop and destroy, and pausing is also
 * where a changed store is saved and queued for upload.
 */
package com.a.a.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;

import androidx.preference.ListPreference;

import com.a.a.cloudoperation.ClearTask;
import com.a.a.cloudoperation.SyncManager;
import com.app.core.provider.ProviderType;
import com.app.resources.ViewId;
import com.google.android.material.tabs.TabLayout;
import com.onegravity.sudoku.AppTest;
import com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerImpl;
import com.onegravity.sudoku.setting.SudokuSettingsActivity;
import com.onegravity.sudoku.sudoku10kfree.R;
import com.soltevik.app.cloudsync.CloudSyncManager;
import com.soltevik.app.screen.ScreenOrientation;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowViewConfiguration;

import io.reactivex.observers.TestObserver;

/** The settings screen: its four pages, their menu, the colour picker, and what leaving it does. */
public class SettingsTest extends AppTest {
    /**
     * Pager positions of three of the pages, used both to find a page's fragment and to select its
     * tab.
     */
    static final int GENERAL = 0, ASSISTANCE = 1, LOOK = 2;

    @Before
    public void emptyStore() {
        Prefs.editor.clear();
        Prefs.editor.commit();
        // Dirty is cleared too, so a test's checks of it see only its own changes.
        Prefs.dirty = false;
    }

    static ActivityController<SudokuSettingsActivity> open() {
        return Robolectric.buildActivity(SudokuSettingsActivity.class).setup();
    }

    static BaseSettingsFragment page(SudokuSettingsActivity activity, int index) {
        // Pending fragment transactions run before the lookup, so a page fragment created since
        // the last idle can be found.
        shadowOf(Looper.getMainLooper()).idle();
        return (BaseSettingsFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + ViewId.tabPager + ":" + index);
    }

    /** Taps the preference of key in the page's list. */
    static void tap(BaseSettingsFragment page, PrefKey key) {
        // Matches the preference object itself among the list's items and clicks that row; a key
        // the page removed or never listed fails the test.
        ListView list = (ListView) page.getView();
        ListAdapter adapter = list.getAdapter();
        Preference preference = page.findPreference(key.key);
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == preference) {
                list.performItemClick(null, i, adapter.getItemId(i));
                return;
            }
        }
        throw new AssertionError(key + " not listed");
    }

    /** Taps the list preference of key and picks the entry of value in its dialog. */
    static void choose(BaseSettingsFragment page, PrefKey key, String value) {
        tap(page, key);
        // the dialog closes through its window, which is attached on the next turn of the looper
        shadowOf(Looper.getMainLooper()).idle();
        ListPreference preference = page.findPreference(key.key);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // findIndexOfValue turns a value such as LANDSCAPE into the row of its entry in the
        // dialog's list; the idle that follows lets the change reach the store and the screen.
        dialog.getListView().performItemClick(null, preference.findIndexOfValue(value), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aChosenEntryIsStoredShownInItsSummaryAndApplied() {
        // Set before opening so the page is built without a menu key.
        ShadowViewConfiguration.setHasPermanentMenuKey(false);
        ActivityController<SudokuSettingsActivity> controller = open();
        BaseSettingsFragment general = page(controller.get(), GENERAL);
        choose(general, PrefKey.ORIENTATION, "LANDSCAPE");
        assertEquals(ScreenOrientation.LANDSCAPE, Prefs.getEnum(PrefKey.ORIENTATION));
        assertEquals("Orientation of the game screens: Landscape",
                general.findPreference(PrefKey.ORIENTATION.key).getSummary().toString());
        // The chosen orientation reaches the activity as the enum's code.
        assertEquals(ScreenOrientation.LANDSCAPE.code, controller.get().getRequestedOrientation());
        // without a menu key the page drops its menu-button option
        assertNull(general.findPreference(PrefKey.APP_ENVIRONMENT_USE_MENU_BUTTON.key));
        controller.pause().stop().destroy();
    }

    @Test
    public void restoreResetsTheKeysOfTheShownPageOnly() {
        // Values are set on two pages first: restore, run while the General page is shown, brings
        // orientation back to SENSOR but leaves pencil mode at AUTO_SET.
        Prefs.putEnum(PrefKey.ORIENTATION, ScreenOrientation.PORTRAIT, true);
        Prefs.putString(PrefKey.PENCIL_MODE, "AUTO_SET", true);
        ActivityController<SudokuSettingsActivity> controller = open();
        SudokuSettingsActivity activity = controller.get();
        shadowOf(activity).clickMenuItem(ViewId.menu_item_restore);
        shadowOf(Looper.getMainLooper()).idle();
        // This tag puts FRAGMENT before the item id.
        RestoreDialogFragment restore = (RestoreDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("FRAGMENT" + ViewId.menu_item_restore);
        ((AlertDialog) restore.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ScreenOrientation.SENSOR, Prefs.getEnum(PrefKey.ORIENTATION));
        assertEquals("SENSOR", ((ListPreference) page(activity, GENERAL).findPreference(PrefKey.ORIENTATION.key)).getValue());
        assertEquals("AUTO_SET", Prefs.getString(PrefKey.PENCIL_MODE));
        controller.pause().stop().destroy();
    }

    @Test
    public void aNewThemeRestartsTheScreen() {
        ActivityController<SudokuSettingsActivity> controller = open();
        SudokuSettingsActivity activity = controller.get();
        choose(page(activity, LOOK), PrefKey.THEME, "dark");
        assertEquals("dark", Prefs.getString(PrefKey.THEME));
        // A new settings activity is started and this one finishes.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(SudokuSettingsActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void manualModeOptionIsEnabledOnlyWhilePencilModeIsNotAutoSet() {
        ActivityController<SudokuSettingsActivity> controller = open();
        BaseSettingsFragment assistance = page(controller.get(), ASSISTANCE);
        Preference manual = assistance.findPreference(PrefKey.MANUAL_MODE_OPTION.key);
        assertTrue(manual.isEnabled());
        // AUTO_SET disables the manual-mode option, and another mode enables it again without the
        // page being rebuilt.
        choose(assistance, PrefKey.ASSISTANCE_MODE, "AUTO_SET");
        assertFalse(manual.isEnabled());
        choose(assistance, PrefKey.ASSISTANCE_MODE, "AUTO_ERASE");
        assertTrue(manual.isEnabled());
        controller.pause().stop().destroy();
    }

    @Test
    public void theChosenTabIsShownOnTheNextVisit() {
        ActivityController<SudokuSettingsActivity> first = open();
        ((TabLayout) first.get().findViewById(ViewId.tabContent)).getTabAt(LOOK).select();
        // The selected tab outlives the destroyed screen, so the next one opens on LOOK.
        first.pause().stop().destroy();
        ActivityController<SudokuSettingsActivity> again = open();
        assertEquals(LOOK, again.get().pager.getCurrentItem());
        again.pause().stop().destroy();
    }

    @Test
    public void leavingAfterAChangeSavesAndQueuesTheSettingsUpload() {
        Prefs.putBoolean(PrefKey.CLOUD_SYNC_ENABLED, true, true);
        // Cleared after enabling sync, so the dirty check after choose sees only the orientation
        // change.
        Prefs.dirty = false;
        ActivityController<SudokuSettingsActivity> controller = open();
        SudokuSettingsActivity activity = controller.get();
        CloudSyncManagerImpl sync = (CloudSyncManagerImpl) activity.syncManager;
        CloudSyncManager accounts = (CloudSyncManager) sync.accountManager;
        accounts.dropboxProvider.signedIn.set(true);
        accounts.activeProviderState.setValue(CloudSyncManager.delegates[0], ProviderType.DROPBOX);
        TestObserver<Object> queued = ((SyncManager) sync.syncQueue).operationQueue.test();
        choose(page(activity, GENERAL), PrefKey.ORIENTATION, "PORTRAIT");
        assertTrue(Prefs.dirty);
        // Pausing saves: dirty is cleared, a last-modified time is stored and exactly one
        // ClearTask is queued.
        controller.pause();
        assertFalse(Prefs.dirty);
        assertNotEquals(0L, Prefs.getLong(PrefKey.SETTINGS_LAST_MODIFIED));
        queued.assertValueCount(1);
        assertTrue(queued.values().get(0) instanceof ClearTask);
        controller.stop().destroy();
    }

    @Test
    public void theColourPickerStoresTheColourTypedInItsExactTab() {
        ActivityController<SudokuSettingsActivity> controller = open();
        tap(page(controller.get(), LOOK), PrefKey.COLOR_SETTING_1);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The tab widget's grandparent is taken as the dialog's TabHost.
        TabHost tabs = (TabHost) dialog.findViewById(android.R.id.tabs).getParent().getParent();
        tabs.setCurrentTabByTag("exact");
        // Robolectric's TabHost keeps tab contents out of the view tree: the fields are in the current view
        android.view.View exact = tabs.getCurrentView();
        ((EditText) exact.findViewById(R.id.exactR)).setText("12");
        ((EditText) exact.findViewById(R.id.exactG)).setText("34");
        ((EditText) exact.findViewById(R.id.exactB)).setText("56");
        // Each typed pair is read as a hex channel under full alpha: R 12, G 34, B 56 give
        // 0xFF123456, stored under ALTERNATE_BOX_COLOR.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(0xFF123456, Prefs.getInt(PrefKey.ALTERNATE_BOX_COLOR));
        controller.pause().stop().destroy();
    }

    @Test
    public void helpOpensTheSettingsHelpPage() throws Exception {
        ActivityController<SudokuSettingsActivity> controller = open();
        shadowOf(controller.get()).clickMenuItem(ViewId.menu_item_help);
        Intent help = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals("file:///android_asset/help_settings.html", help.getDataString());
        // Opening the asset named by the URI's last segment throws an IOException if that page is
        // not bundled.
        controller.get().getAssets().open(help.getData().getLastPathSegment()).close();
        controller.pause().stop().destroy();
    }
}
