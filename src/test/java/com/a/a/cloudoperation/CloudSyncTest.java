/*
 * Drives the app end to end under Robolectric against a local cloud server, restarted for each
 * test. Helpers start, restart or reinstall the app, connect a provider and wait for the sync
 * queue to go idle. Each test then asserts on the server's stored files and sent pushes, or on the
 * local database and preferences. The drain helper depends on the queue running operations in the
 * order they are enqueued and publishing one event per state change on resultQueue.
 */
package com.a.a.cloudoperation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.a.a.sudoku.PlayState;
import com.a.a.sudoku.Sudoku;
import com.a.a.sudoku.SudokuData;
import com.a.a.topics2.TopicListener;
import com.a.a.topics2.TopicRegistry;
import com.app.core.chooser.SelectedProviderFragment;
import com.app.core.cloudsetup.CloudSyncFragment;
import com.app.core.cloudsetup.SudokuRepository;
import com.app.core.common.Layout2;
import com.app.core.provider.ProviderType;
import com.app.core.storage.SudokuDatabase;
import com.app.core.topics.Topic;
import com.app.lib.context.KoinContext;
import com.app.locator.ServiceLocator;
import com.app.sudoku.util.NtpClient;
import com.bluelinelabs.conductor.Controller;
import com.dropbox.core.android.AuthActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.onegravity.sudoku.AppTest;
import com.onegravity.sudoku.cloudsync.CloudSyncActivity;
import com.onegravity.sudoku.cloudsync.sync.fcm.SudokuMessagingService;
import com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerImpl;
import com.onegravity.sudoku.cloudsync.view.setting.GeneralSetting;
import com.onegravity.sudoku.cloudsync.view.setting.ProviderSetting;
import com.onegravity.sudoku.setting.SudokuSettingsActivity;
import com.onegravity.sudoku.startup.MainActivity;
import com.onegravity.sudoku.util.BaseActivityKt;
import com.soltevik.app.cloudsync.CloudSyncManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cloudserver.CloudServer;
import io.reactivex.disposables.Disposable;

/**
 * Cloud sync through the stand-in server on loopback. A second device is the app installed anew
 * in the same process: no settings, the library as shipped, a container (and client id) of its own.
 */
public class CloudSyncTest extends AppTest {
    /**
     * Grid data that newPuzzle hands to SudokuData to build each puzzle it inserts.
     */
    static final String PUZZLE = "003020600900305001001806400008102900700000008006708200002609500800203009005010300";
    CloudServer cloud;

    @Before
    public void startServer() throws Exception {
        new SudokuDatabase();
        // Each test gets a server of its own, and the file counts it asserts rely on that.
        cloud = CloudServer.start(0);
    }

    @After
    public void stopServer() {
        // The sign-in answer, the clock offset and the statics are reset. Without this, a later
        // test would find an answer already waiting or a clock shifted by an earlier test.
        cloud.stop();
        AuthActivity.result = null;
        NtpClient.baseTime = 0;
        resetStatics();
    }

    static Controller top(BaseActivityKt activity) {
        List<com.a.a.u1.n> backstack = activity.router.getBackstack();
        // The last backstack entry is the controller on screen; an empty backstack gives null.
        return backstack.isEmpty() ? null : backstack.get(backstack.size() - 1).controller;
    }

    /** What the Dropbox sign-in page hands back to the app when the user allows access. */
    static void dropboxAllowsAccess() {
        // The app reads this result when its activity resumes, so it must be set before the pause
        // and resume that follow a sign-in.
        AuthActivity.result = new Intent().putExtra("ACCESS_TOKEN", "oauth2:").putExtra("ACCESS_SECRET", "token")
                .putExtra("UID", "uid");
    }

    /** Starts the app from the launcher to its start screen (container and database ready). */
    static ActivityController<MainActivity> startApp() throws Exception {
        // setup() takes the activity through create, start and resume. The assertion then checks
        // that the start screen was reached.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(startScreen(main.get()));
        return main;
    }

    /** The app's process ends and the app is started again. */
    static ActivityController<MainActivity> restart() throws Exception {
        // The container and the database are closed before Application.onCreate runs again, so
        // that onCreate builds fresh ones the way a new process would.
        KoinContext.app.app.close();
        KoinContext.app = null;
        closeDatabase();
        RuntimeEnvironment.getApplication().onCreate();
        return startApp();
    }

    static ActivityController<MainActivity> installOnOtherDevice() throws Exception {
        // Both the app preferences and the cloud storage preferences, which hold the provider
        // tokens, are cleared before the restart, so the new start finds no account and no sync
        // settings.
        Prefs.editor.clear();
        Prefs.editor.commit();
        RuntimeEnvironment.getApplication().getSharedPreferences("cloud_storage_prefs", 0).edit().clear().commit();
        AuthActivity.result = null;
        return restart();
    }

    static CloudSyncManagerImpl syncManager() {
        // The object registered as TopicListener is expected to be the sync manager
        // implementation; the cast fails otherwise.
        return (CloudSyncManagerImpl) ServiceLocator.get(TopicListener.class);
    }

    /** Waits until the queue has run all that is queued so far: a last operation of no kind passes through. */
    static void drain() throws Exception {
        // Pending work gets to run first, so that operations it queues sit ahead of the marker
        // operation.
        idle();
        SyncManager queue = (SyncManager) syncManager().syncQueue;
        // An operation with no behaviour of its own, created for the active provider. It serves
        // only as a marker that the loop below recognises by identity.
        CloudOperation last = new CloudOperation(((CloudSyncManager) syncManager().accountManager).getActivePro()) { };
        CountDownLatch done = new CountDownLatch(1);
        // The subscription is made before enqueue so the marker's event cannot be missed. Any
        // status other than Started means the marker has finished, whether it succeeded or failed.
        Disposable subscription = queue.resultQueue.subscribe(event -> {
            if (((CloudOperationEvent) event).operation == last && ((CloudOperationEvent) event).status != SyncState.Started) {
                done.countDown();
            }
        });
        queue.enqueue(last);
        // The 60 second limit turns a stuck queue into a failed assertion instead of a hang. The
        // second idle lets results of the finished operations take effect.
        assertTrue(done.await(60, TimeUnit.SECONDS));
        subscription.dispose();
        idle();
    }

    /**
     * Sync switched on and Dropbox connected as the connect button does it (the app comes back
     * from the Dropbox page), then what the new connection queues is run.
     */
    static void connect(ActivityController<MainActivity> app) throws Exception {
        // Sync must be switched on before signIn, because the pause and resume then deliver the
        // sign-in answer to the app.
        Prefs.putBoolean(PrefKey.CLOUD_SYNC_ENABLED, true, true);
        ((CloudSyncManager) syncManager().accountManager).signIn(app.get(), ProviderType.DROPBOX, true);
        dropboxAllowsAccess();
        app.pause().resume();
        drain();
    }

    /** Connected with puzzle and settings sync off, which are then switched on. */
    static void connectWithSyncOff(ActivityController<MainActivity> app) throws Exception {
        // Both switches are off while the connection is made, so the drain inside connect runs
        // with puzzle and settings sync disabled. They are switched back on only afterwards, so
        // the device starts from its own data.
        Prefs.putBoolean(PrefKey.CLOUD_SYNC_PUZZLES_ENABLED, false, true);
        Prefs.putBoolean(PrefKey.CLOUD_SYNC_SETTINGS_ENABLED, false, true);
        connect(app);
        Prefs.putBoolean(PrefKey.CLOUD_SYNC_PUZZLES_ENABLED, true, true);
        Prefs.putBoolean(PrefKey.CLOUD_SYNC_SETTINGS_ENABLED, true, true);
    }

    /** The first puzzle of the library, solved; returns its unique id. */
    static String solveAPuzzle() {
        SudokuDatabase db = new SudokuDatabase();
        Sudoku sudoku = db.getSudoku(1, true, false);
        sudoku.state = PlayState.SOLVED;
        // The time comes from NtpClient, so it follows any offset a test applies to that clock.
        sudoku.modified = NtpClient.currentTimeMillis();
        // The assertion makes the helper fail loudly if the database rejects the update, rather
        // than leaving a later sync check to fail.
        assertTrue(db.updateSudoku(sudoku.sudokuId, sudoku, false));
        return sudoku.uniqueId;
    }

    static String newPuzzle() {
        SudokuData data = new SudokuData();
        data.gridData = PUZZLE;
        Sudoku sudoku = data.build();
        // A positive return from insertSudoku is taken as a successful insert.
        assertTrue(new SudokuDatabase().insertSudoku(1, sudoku) > 0);
        return sudoku.uniqueId;
    }

    static Sudoku puzzle(String uniqueId) {
        // The tests read a null result as the puzzle being absent on this device.
        return new SudokuDatabase().getSudokuByUniqueId(uniqueId);
    }

    List<String> files(String prefix) {
        return files("dropbox", prefix);
    }

    List<String> files(String provider, String prefix) {
        List<String> names = new ArrayList<>();
        // Keeps only names starting with prefix. The one-argument form looks at the "dropbox"
        // store.
        for (String name : cloud.fileNames(provider)) {
            if (name.startsWith(prefix)) {
                names.add(name);
            }
        }
        return names;
    }

    @Test
    public void setupScreenConnectsDropbox() throws Exception {
        ActivityController<CloudSyncActivity> controller = Robolectric.buildActivity(CloudSyncActivity.class).setup();
        CloudSyncActivity activity = controller.get();
        idle();
        CloudSyncFragment setup = (CloudSyncFragment) top(activity);
        Button next = (Button) ((Layout2) setup.binding.buttons).button;
        // Next stays disabled until sync is switched on and a provider is picked.
        assertFalse(next.isEnabled());
        ((GeneralSetting) setup.binding.providerSwitch).checkBox.performClick();
        ((ProviderSetting) setup.binding.dropBox).radioButton.performClick();
        assertTrue(Prefs.getBoolean(PrefKey.CLOUD_SYNC_ENABLED));
        assertTrue(next.isEnabled());
        next.performClick();
        idle();
        SudokuRepository connect = (SudokuRepository) top(activity);
        ((Button) connect.buttons.button).performClick();
        idle();
        // The connect button must have started the provider's sign-in activity.
        Intent signIn = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), signIn.getComponent().getClassName());
        dropboxAllowsAccess();
        controller.pause().resume();
        idle();
        assertTrue(top(activity) instanceof SelectedProviderFragment);
        assertEquals("DROPBOX", Prefs.getString(PrefKey.CLOUD_SYNC_PROVIDER_ACTIVE));
        // The secret the sign-in page handed back is what the app stored as the provider's access
        // token.
        assertEquals("token", activity.getSharedPreferences("cloud_storage_prefs", 0)
                .getString("access_token_DropboxStorage", null));
    }

    @Test
    public void googleDriveConnectsWithTheChosenAccountAndKeepsTheSnapshots() throws Exception {
        ActivityController<MainActivity> app = startApp();
        Prefs.putBoolean(PrefKey.CLOUD_SYNC_ENABLED, true, true);
        ((CloudSyncManager) syncManager().accountManager).signIn(app.get(), ProviderType.GOOGLE_DRIVE, true);
        // the Google account page answers with the account chosen; the token is checked on the server
        Intent accountPage = shadowOf(app.get()).getNextStartedActivityForResult().intent;
        shadowOf(app.get()).receiveResult(accountPage, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "user@example.com"));
        // Connecting goes on in the background, so the main thread is idled until the provider is
        // active. After 500 rounds the loop gives up, and the assertions that follow decide the
        // outcome.
        for (int i = 0; i < 500 && !"GOOGLE_DRIVE".equals(Prefs.getString(PrefKey.CLOUD_SYNC_PROVIDER_ACTIVE)); i++) {
            idle();
        }
        drain();
        solveAPuzzle();
        syncManager().requestPuzzlesSync();
        drain();
        // One save is expected to produce exactly one games file on the drive store.
        assertEquals(1, files("drive", "sudoku10k_games").size());
    }

    @Test
    public void puzzlesSyncBetweenDevicesAndAMergeKeepsBothSidesNewPuzzles() throws Exception {
        // device A: a library puzzle solved and a new puzzle, sent to the cloud
        connect(startApp());
        String solved = solveAPuzzle();
        String newOnA = newPuzzle();
        syncManager().requestPuzzlesSync();
        drain();
        // The first save creates a single games file.
        assertEquals(1, files("sudoku10k_games").size());

        // device B saves its own new puzzle before it loads anything: the save merges A's in
        connectWithSyncOff(installOnOtherDevice());
        String newOnB = newPuzzle();
        syncManager().requestPuzzlesSync();
        drain();
        // B's save merged A's data into the cloud file without loading it into B's library. The
        // count of 1 shows the file was replaced rather than a second one added.
        assertEquals(PlayState.NOT_PLAYED, puzzle(solved).state);
        assertNull(puzzle(newOnA));
        assertEquals(1, files("sudoku10k_games").size());

        // device C gets what the merge kept: both new puzzles and the one solved on A
        connect(installOnOtherDevice());
        // C connects with puzzle sync on, and the connection loads the merged file, so all three
        // puzzles appear.
        assertEquals(PlayState.SOLVED, puzzle(solved).state);
        assertNotNull(puzzle(newOnA));
        assertNotNull(puzzle(newOnB));
    }

    @Test
    public void aSettingsChangeCarriesOverToTheOtherDevice() throws Exception {
        connect(startApp());
        ActivityController<SudokuSettingsActivity> settings = Robolectric.buildActivity(SudokuSettingsActivity.class).setup();
        // The change is made while the settings screen is open. Pausing that screen is what queues
        // the settings upload.
        Prefs.putBoolean(PrefKey.AUTO_ERASE, true, true);
        settings.pause();
        drain();
        assertEquals(1, files("sudoku10k_settings").size());

        connect(installOnOtherDevice());
        // The reinstall cleared this preference, so true can only have come from the uploaded
        // settings.
        assertTrue(Prefs.getBoolean(PrefKey.AUTO_ERASE));
    }

    @Test
    public void resumeAfterAMinuteAndRestartFetchWhatAnotherDeviceSaved() throws Exception {
        // Set before connecting, so the settings A uploads carry it.
        Prefs.putBoolean(PrefKey.AUTO_ERASE, true, true);
        connect(startApp());
        String solved = solveAPuzzle();
        syncManager().requestPuzzlesSync();
        drain();

        ActivityController<MainActivity> b = installOnOtherDevice();
        connectWithSyncOff(b);
        // Settings sync is switched off again, so the resume below merges only puzzles.
        Prefs.putBoolean(PrefKey.CLOUD_SYNC_SETTINGS_ENABLED, false, true);
        assertEquals(PlayState.NOT_PLAYED, puzzle(solved).state);
        // a minute later, coming back to the app merges the puzzles
        NtpClient.baseTime -= 61_000;
        b.pause().resume();
        drain();
        assertEquals(PlayState.SOLVED, puzzle(solved).state);
        // The reinstall cleared this preference and settings sync was off, so it is still false
        // here.
        assertFalse(Prefs.getBoolean(PrefKey.AUTO_ERASE));

        // after a restart the app signs in again by itself and loads the settings
        Prefs.putBoolean(PrefKey.CLOUD_SYNC_SETTINGS_ENABLED, true, true);
        // The restart does its own sign-in, and drain then waits for the settings load that
        // sign-in queues.
        restart();
        drain();
        assertTrue(syncManager().isPuzzleSyncEnabled());
        assertTrue(Prefs.getBoolean(PrefKey.AUTO_ERASE));
    }

    @Test
    public void aSaveSendsAPushThatMakesTheOtherDeviceMerge() throws Exception {
        connect(startApp());
        String solved = solveAPuzzle();
        // Messages already sent by the server are counted first, so the assertion sees only this
        // save's push.
        int sent = cloud.sentMessages().size();
        syncManager().requestPuzzlesSync();
        drain();
        assertEquals(sent + 1, cloud.sentMessages().size());
        JSONObject push = new JSONObject(cloud.sentMessages().get(sent));

        connectWithSyncOff(installOnOtherDevice());
        // The topic names are collected in the same "/topics/" form used by the push's "to" field.
        Iterator topics = ((TopicRegistry) ServiceLocator.get(TopicRegistry.class)).topics.iterator();
        List<String> subscribed = new ArrayList<>();
        while (topics.hasNext()) {
            subscribed.add("/topics/" + ((Topic) topics.next()).name);
        }
        assertTrue(subscribed.contains(push.getString("to")));
        // a push that this device sent itself is left alone; A's makes it merge
        deliver(push.getString("to"), Prefs.getString(PrefKey.CLOUD_SYNC_CLIENT_ID));
        drain();
        assertEquals(PlayState.NOT_PLAYED, puzzle(solved).state);
        deliver(push.getString("to"), push.getJSONObject("data").getString("1gravity_client_id"));
        drain();
        assertEquals(PlayState.SOLVED, puzzle(solved).state);
    }

    /** A push message as delivered to the app: the topic it was sent to and the sender's client id. */
    static void deliver(String topic, String clientId) {
        // The message carries the topic under "from" and the sender's client id under the same
        // data key the push uses.
        Bundle extras = new Bundle();
        extras.putString("from", topic);
        extras.putString("1gravity_client_id", clientId);
        // Robolectric creates the messaging service, and the message goes straight to
        // onMessageReceived.
        Robolectric.setupService(SudokuMessagingService.class).onMessageReceived(new RemoteMessage(extras));
    }

    @Test
    public void aSaveWithTheServerDownFailsAndIsMadeLater() throws Exception {
        connect(startApp());
        solveAPuzzle();
        cloud.stop();
        List<CloudOperationEvent> events = new ArrayList<>();
        // The subscription is made before the request so that every event the save publishes is
        // collected.
        Disposable subscription = ((SyncManager) syncManager().syncQueue).resultQueue
                .subscribe(event -> events.add((CloudOperationEvent) event));
        syncManager().requestPuzzlesSync();
        drain();
        subscription.dispose();
        // Index 1 is the second event published during this drain, which the test expects to be
        // the failed save.
        assertEquals(SyncState.Failed, events.get(1).status);
        assertTrue(events.get(1).operation instanceof SaveTask);

        // A new server is started, and the next request is expected to make the save that failed.
        cloud = CloudServer.start(0);
        syncManager().requestPuzzlesSync();
        drain();
        assertEquals(1, files("sudoku10k_games").size());
    }
}
