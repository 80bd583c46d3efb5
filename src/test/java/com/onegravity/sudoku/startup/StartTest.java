/*
 * Robolectric tests that launch MainActivity through its full startup and then act on the start
 * screen it shows: its buttons, toolbar menu, dialogs, billing events and the periodic upgrade
 * offer. Each test builds the activity with setup(), taps views or menu items, and drains the main
 * looper so that posted work and fragment transactions run. It then checks the intent the shadow
 * recorded, a dialog fragment found by tag, or values in Prefs and the database. The static
 * helpers share that pattern: start() makes sure the start screen is shown, top() reads that
 * screen from the router's backstack, and menu() and dialog() fire an item and wait for its
 * fragment.
 */
package com.onegravity.sudoku.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.a.a.E5.AdFreePurchased;
import com.a.a.E5.PurchasesRevoked;
import com.a.a.E5.PurchasesUpdated;
import com.app.billing.BillingManager;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.a.a.startscreen.StartScreenFragment;
import com.a.a.u1.n;
import com.a.a.storage.StorageHelper;
import com.a.a.sudoku.Difficulty;
import com.a.a.sudoku.GameType;
import com.app.core.storage.SudokuDatabase;
import com.app.dialogs.AboutDialogFragment;
import com.app.dialogs.AdsDialogFragment;
import com.app.dialogs.StatisticsDialog;
import com.app.dialogs.UpgradeDialog;
import com.app.resources.ViewId;
import com.app.sudoku.util.StatisticsCache;
import com.onegravity.sudoku.cloudsync.CloudSyncActivity;
import com.onegravity.sudoku.game.SudokuPlayActivity;
import com.onegravity.sudoku.manage.SudokuManageActivity;
import com.onegravity.sudoku.setting.SudokuSettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import com.onegravity.sudoku.AppTest;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** The app started as Android starts it: the launcher runs the startup steps to the start screen. */
public class StartTest extends AppTest {

    /** StorageHelper keeps the database paths of the app that set them last: point them at this test's app. */
    @Before
    public void pointDatabasePathsAtThisApp() {
        // The instance is thrown away; only its constructor's effect on StorageHelper is wanted.
        new SudokuDatabase();
    }

    /** The app's statics outlive a test: the next test's app starts on empty settings and its own database. */
    @After
    public void resetAppStatics() {
        resetStatics();
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so the startup steps are done
     * when this returns; the test fails here if no start screen is found.
     */
    static MainActivity start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull("start screen shown", startScreen(activity));
        return activity;
    }

    static StartScreenFragment top(MainActivity activity) {
        List<n> backstack = activity.router.getBackstack();
        // The last backstack entry is the screen on top; an empty backstack throws
        // IndexOutOfBoundsException, and a top controller that is not the start screen throws
        // ClassCastException.
        return (StartScreenFragment) backstack.get(backstack.size() - 1).controller;
    }

    static DialogFragment dialog(MainActivity activity, String tag) throws InterruptedException {
        // Polls up to 200 times with 10 ms sleeps, about 2 s plus looper work, because a dialog
        // fragment only appears once its transaction has run; null means it never came, which
        // makes the caller's assert fail.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Object fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment != null) {
                return (DialogFragment) fragment;
            }
            Thread.sleep(10);
        }
        return null;
    }

    /** Picks a toolbar menu item as a tap does; a dialog it opens goes under the item's id. */
    static void menu(MainActivity activity, int itemId) {
        // performIdentifierAction returns true only if something handled the item, so an unhandled
        // id fails the test at once.
        assertTrue(top(activity).binding.toolbar.getMenu().performIdentifierAction(itemId, 0));
        // Runs the work the tap posted, so a started activity is recorded before the caller checks
        // for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MenuItem item(MainActivity activity, int itemId) {
        // findItem gives null for an id that is not in the menu, and callers then fail on
        // isVisible with a NullPointerException.
        return top(activity).binding.toolbar.getMenu().findItem(itemId);
    }

    static String nextStarted(Activity activity) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees the
        // following start; with none pending it gives null and this line throws a
        // NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void freshStartFillsTheDatabaseAndShowsTheStartScreen() throws Exception {
        // The launcher intent makes this start match a tap on the app icon, unlike the plain
        // builds in the other tests.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        StartScreenFragment start = startScreen(controller.get());
        assertNotNull("start screen shown", start);
        // These values are read from Prefs and from a new SudokuDatabase, not from the activity,
        // so they show that startup wrote them to storage.
        assertTrue(Prefs.getBoolean(PrefKey.DB_HAS_BEEN_INITIALIZED));
        assertEquals(4, Prefs.getInt(PrefKey.DB_VERSION));
        assertEquals("Very Easy", new SudokuDatabase().getFolder(1).name);
    }

    @Test
    public void startScreenButtonsOpenTheirScreens() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(startScreen(activity));
        // Each tap is checked straight after it, because reading the next started intent consumes
        // it.
        activity.findViewById(ViewId.startscreen_play).performClick();
        assertEquals(SudokuManageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(ViewId.startscreen_setting).performClick();
        assertEquals(SudokuSettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(ViewId.startscreen_help).performClick();
        // Help starts a view intent rather than one of the app's activities, so only its action is
        // checked.
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
    }

    @Test
    public void resumeShowsOnlyForAGameInPlayAndTheReturnFromSettingsRebuildsTheScreen() throws Exception {
        MainActivity activity = start();
        StartScreenFragment first = top(activity);
        // With no game played yet, the resume button is hidden but still takes up its space
        // (INVISIBLE, not GONE).
        assertEquals(View.INVISIBLE, activity.findViewById(ViewId.startscreen_resume).getVisibility());
        // a puzzle opened and left while being played
        Robolectric.buildActivity(SudokuPlayActivity.class, new Intent().putExtra(SudokuPlayActivity.EXTRA_SUDOKU_ID, 1L))
                .setup().pause().stop().destroy();

        // Coming back from settings with RESULT_OK rebuilds the start screen, so the new top
        // fragment must not be the first one.
        activity.findViewById(ViewId.startscreen_setting).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // receiveResult hands the result for the settings intent back to the activity as if that
        // screen had finished.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, top(activity));

        View resume = activity.findViewById(ViewId.startscreen_resume);
        // Puzzle 1 was left in play above, so the rebuilt screen now shows the resume button.
        assertEquals(View.VISIBLE, resume.getVisibility());
        resume.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(SudokuPlayActivity.class.getName(), play.getComponent().getClassName());
        // The resume intent carries id 1, the puzzle that was played.
        assertEquals(1L, play.getLongExtra(SudokuPlayActivity.EXTRA_SUDOKU_ID, 0));
    }

    @Test
    public void toolbarMenuItemsOpenWhatTheyName() throws Exception {
        MainActivity activity = start();
        // Each item is checked right after it fires; a dialog item is looked up by its item id
        // followed by FRAGMENT.
        menu(activity, ViewId.menu_item_cloudsync);
        assertEquals(CloudSyncActivity.class.getName(), nextStarted(activity));
        menu(activity, ViewId.menu_item_help);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        menu(activity, ViewId.menu_item_about);
        assertTrue(dialog(activity, ViewId.menu_item_about + "FRAGMENT") instanceof AboutDialogFragment);
        menu(activity, ViewId.menu_item_ads);
        assertTrue(dialog(activity, ViewId.menu_item_ads + "FRAGMENT") instanceof AdsDialogFragment);
        menu(activity, ViewId.menu_item_upgrade);
        assertTrue(dialog(activity, ViewId.menu_item_upgrade + "FRAGMENT") instanceof UpgradeDialog);
    }

    @Test
    public void statisticsFromTheMenuAreResetAfterConfirming() throws Exception {
        MainActivity activity = start();
        SudokuDatabase db = new SudokuDatabase();
        // Writes 2 completed games straight into the statistics row for easy normal games, found
        // by the id the cache reports.
        db.dbHelper.getWritableDatabase2().execSQL("update statistics set completed_games=2 where _id=?",
                new Object[]{StatisticsCache.get(db, Difficulty.EASY, GameType.NORMAL).id});
        // The cache is dropped after the direct write; the check for 2 below reads through the
        // cache again.
        StatisticsCache.cache = null;
        menu(activity, ViewId.menu_item_statistics);
        DialogFragment statistics = dialog(activity, ViewId.menu_item_statistics + "FRAGMENT");
        assertTrue(statistics instanceof StatisticsDialog);
        assertEquals(2, StatisticsCache.get(db, Difficulty.EASY, GameType.NORMAL).completedGames);
        ((AlertDialog) statistics.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button asks for confirmation in a second alert dialog, and the positive
        // button of that dialog confirms the reset.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, StatisticsCache.get(db, Difficulty.EASY, GameType.NORMAL).completedGames);
        // After the reset, the statistics dialog itself is still open.
        assertTrue(statistics.getDialog().isShowing());
    }

    @Test
    public void anUpgradeRequestEndsUnpaid() throws Exception {
        MainActivity activity = start();
        menu(activity, ViewId.menu_item_upgrade);
        DialogFragment upgrade = dialog(activity, ViewId.menu_item_upgrade + "FRAGMENT");
        // Tapping the bronze option starts a purchase that ends without a paid upgrade here.
        upgrade.getDialog().findViewById(ViewId.upgrade_bronze).performClick();
        // The dialog fragment shown instead carries its own tag, not one built from a menu id.
        assertNotNull("billing not supported", dialog(activity, "999FRAGMENT"));
        assertFalse(Prefs.getBoolean(PrefKey.UPGRADED_2_ADFREE_VERSION));
        assertFalse(Prefs.getBoolean(PrefKey.UPGRADED_2_HAVE_EXTRA_PUZZLES));
    }

    @Test
    public void billingEventsSetThePurchasesAndTheMenuFollows() throws Exception {
        MainActivity activity = start();
        assertTrue(item(activity, ViewId.menu_item_ads).isVisible());
        // Billing events are posted through the start screen's billing manager; idling the looper
        // delivers them before the checks.
        top(activity).billingManager.post(new AdFreePurchased(null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Prefs.getBoolean(PrefKey.UPGRADED_2_ADFREE_VERSION));
        // Buying ad-free hides only the ads item; the upgrade item stays for the extra puzzles.
        assertFalse(item(activity, ViewId.menu_item_ads).isVisible());
        assertTrue("extra puzzles still to buy", item(activity, ViewId.menu_item_upgrade).isVisible());

        BillingManager billing = top(activity).billingManager;
        // A revoke clears the ad-free flag and brings the ads item back.
        billing.post(new PurchasesRevoked());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Prefs.getBoolean(PrefKey.UPGRADED_2_ADFREE_VERSION));
        assertTrue(item(activity, ViewId.menu_item_ads).isVisible());
        // no upgrade offered while billing is not registered
        billing.isRegistered.set(false);
        billing.post(new PurchasesUpdated());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(item(activity, ViewId.menu_item_upgrade).isVisible());
    }

    @Test
    public void theUpgradeOfferComesEveryFourthStart() throws Exception {
        // Each pass builds a new MainActivity, but Prefs are reset only after the test, so the
        // four starts add up within it; only the fourth shows the offer, under the tag Regular.
        for (int startNr = 1; startNr <= 4; startNr++) {
            MainActivity activity = start();
            // A single idle lets the offer's fragment be added before the lookup; unlike dialog(),
            // there is no polling.
            shadowOf(Looper.getMainLooper()).idle();
            Object offer = activity.getSupportFragmentManager().findFragmentByTag("Regular");
            assertEquals("start " + startNr, startNr == 4, offer instanceof UpgradeDialog);
        }
        assertEquals(3, Prefs.getInt(PrefKey.SUDOKU10K_UPDATE_COUNTDOWN));
    }
}
