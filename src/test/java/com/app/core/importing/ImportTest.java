/*
 * Writes puzzle files of each importable format into the app's cache folder and imports them,
 * checking that every puzzle lands in a folder named after the file or after the name the file
 * declares. One test opens a file through ImportActivity with a VIEW intent and waits for the
 * folder to fill. The other tests pick the importer by URI and file name, run its flow to the end
 * and read the final result. Statics are reset before each test so that no app state carries over
 * between tests.
 */
package com.app.core.importing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.a.a.importer.ImportResult;
import com.a.a.importer.PuzzleSource;
import com.a.a.importer.SdkResultWrapper;
import com.a.a.sudoku.Difficulty;
import com.a.a.u1.n;
import com.app.core.storage.GameEntity;
import com.app.core.storage.SavedGame;
import com.app.core.storage.SudokuDatabase;
import com.app.locator.ServiceLocator;
import com.app.sudoku.util.GameStateSet;
import com.onegravity.sudoku.startup.ImportActivity;
import com.onegravity.sudoku.startup.MainActivity;

import com.app.lib.context.KoinContext;
import com.onegravity.sudoku.AppTest;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Puzzle files of every supported format imported into a folder named after them (or their XML). */
public class ImportTest extends AppTest {
    static final String P1 = "530070000600195000098000060800060003400803001700020006060000280000419005000080079";
    static final String P2 = "003020600900305001001806400008102900700000008006708200002609500800203009005010300";
    static final String P3 = "200080300060070084030500209000105408000000000402706000301007040720040060004010003";

    /**
     * App singletons and static paths would otherwise keep the state of the previous test's
     * application.
     */
    @Before
    public void resetAppStatics() {
        resetStatics();
    }

    /**
     * The file is written as UTF-8 into the cache folder of the running test application, and the
     * same name is later used to pick the importer.
     */
    static File file(String name, String content) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), content.getBytes("UTF-8"));
        return f;
    }

    static SudokuDatabase db() {
        // The service locator hands back the database object under the GameEntity key, and the
        // tests use it as a SudokuDatabase.
        return (SudokuDatabase) ServiceLocator.get(GameEntity.class);
    }

    // Puzzles stored in the folder of that name, -1 when there is no such folder
    static int count(String folderName) {
        SavedGame folder = db().getFolderByName(folderName);
        if (folder == null) return -1;
        // The cursor is closed by try-with-resources even if getCount() throws.
        try (Cursor c = db().querySudokus(folder.id, new GameStateSet(true), null, null, false)) {
            return c.getCount();
        }
    }

    // Starts the app as the launcher does, then imports the file as IntentFileHandler picks its importer
    @SuppressWarnings({"unchecked", "rawtypes"})
    static ImportResult importFile(File f) throws Exception {
        // Starting MainActivity and waiting for its start screen lets the app finish its startup
        // before the import writes to the database.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull("start screen", startScreen(activity));
        PuzzleSource src = IntentFileHandler.chooseImporter(Uri.fromFile(f), null, f.getName());
        assertNotNull(f.getName(), src);
        // runBlocking runs the lambda as a coroutine body that collects every state the importer's
        // flow emits into a list and returns only after the flow completes; the raw casts are
        // needed because the Kotlin generics are not visible from Java.
        List<?> states = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> FlowKt.toList((Flow) src.createObservable(), new ArrayList<>(), (Continuation) c));
        // Only the last emitted state is expected to carry the finished ImportResult, and the cast
        // fails if the flow ends with anything else.
        ImportResult result = ((SdkResultWrapper) states.get(states.size() - 1)).result;
        assertTrue(result.toString(), result.success);
        return result;
    }

    @Test
    public void sdmFileOpenedFromAnotherAppIsImportedIntoItsFolder() throws Exception {
        // The third line writes empty cells as dots instead of zeros, and the file name without
        // its extension becomes the folder name.
        File f = file("line puzzles.sdm", P1 + "\n" + P2 + "\n" + P3.replace('0', '.') + "\n");
        // The import runs asynchronously after the activity starts, so the test polls instead of
        // checking at once.
        Robolectric.buildActivity(ImportActivity.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(f))).setup();
        // The && makes count() run only once the app context is set, and count() stays at -1 until
        // the folder exists.
        assertTrue("folder filled", waitFor(() -> KoinContext.app != null && count("line puzzles") == 3));
    }

    @Test
    public void unknownFileShowsItsToastAndFinishes() throws Exception {
        File f = file("notes.txt", P1);
        // No importer is chosen for a .txt file, and the activity must report this on its own.
        assertNull(IntentFileHandler.chooseImporter(Uri.fromFile(f), null, f.getName()));
        ImportActivity activity = Robolectric.buildActivity(ImportActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(f))).setup().get();
        assertTrue("finished", waitFor(activity::isFinishing));
        // The toast text is followed by the file's URI, which is why only its start is compared.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("File format not supported: file:"));
    }

    @Test
    public void sdkFileImportsItsPuzzleBlock() throws Exception {
        StringBuilder rows = new StringBuilder("#A comment\n[Puzzle]\n");
        // Nine rows of nine cells are cut from P2, with dots for empty cells: for r = 1 the row is
        // P2.substring(9, 18).
        for (int r = 0; r < 9; r++) rows.append(P2.substring(r * 9, r * 9 + 9).replace('0', '.')).append('\n');
        importFile(file("single.sdk", rows.toString()));
        assertEquals(1, count("single"));
    }

    @Test
    public void adkFileTakesDifficultyFromItsName() throws Exception {
        // No difficulty appears in the file's contents, so the MODERATE checked below can come
        // only from the file name.
        importFile(file("puzzles_N_3.adk", P1 + "\n" + P2 + "\n" + P3 + "\n"));
        assertEquals(3, count("puzzles_N_3"));
        assertEquals(Difficulty.MODERATE, db().getFolderByName("puzzles_N_3").difficulty);
    }

    @Test
    public void openSudokuV1FileImportsIntoItsNamedFolder() throws Exception {
        // A file without a version attribute takes its folder name from the name element, not from
        // the file name.
        importFile(file("v1.opensudoku", "<opensudoku><name>Open One</name><level>easy</level>"
                + "<game data=\"" + P1 + "\"/><game data=\"" + P2 + "\"/></opensudoku>"));
        assertEquals(2, count("Open One"));
    }

    @Test
    public void openSudokuV2FileImportsEveryFolder() throws Exception {
        // A version 2 file can hold several folders, and the result lists each folder that was
        // created.
        ImportResult result = importFile(file("v2.opensudoku", "<opensudoku version=\"2\">"
                + "<folder name=\"Open A\"><game data=\"" + P1 + "\"/><game data=\"" + P2 + "\"/></folder>"
                + "<folder name=\"Open B\"><game data=\"" + P3 + "\"/></folder></opensudoku>"));
        assertEquals(2, result.folders.size());
        assertEquals(2, count("Open A"));
        assertEquals(1, count("Open B"));
    }

    @Test
    public void ownFormatFileImportsFoldersWithTheirLevel() throws Exception {
        // The third puzzle has no title, which the import must still accept.
        importFile(file("mine.1gsudoku", "<sudokus><folder name=\"Own\" level=\"MODERATE\">"
                + "<sudoku data=\"" + P1 + "\" title=\"first\"/><sudoku data=\"" + P2 + "\" title=\"second\"/>"
                + "<sudoku data=\"" + P3 + "\"/></folder></sudokus>"));
        assertEquals(3, count("Own"));
        // The level attribute on the folder sets its difficulty.
        assertEquals(Difficulty.MODERATE, db().getFolderByName("Own").difficulty);
    }
}
