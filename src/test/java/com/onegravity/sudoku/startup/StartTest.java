package com.onegravity.sudoku.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.a.a.startscreen.StartScreenFragment;
import com.a.a.u1.n;
import com.app.core.storage.SudokuDatabase;
import com.app.resources.ViewId;
import com.onegravity.sudoku.manage.SudokuManageActivity;
import com.onegravity.sudoku.setting.SudokuSettingsActivity;

import org.junit.Test;
import com.onegravity.sudoku.AppTest;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The app started as Android starts it: the launcher runs the startup steps to the start screen. */
public class StartTest extends AppTest {


    static StartScreenFragment startToStartScreen(MainActivity activity) throws InterruptedException {
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<n> backstack = activity.router == null ? null : activity.router.getBackstack();
            if (backstack != null && !backstack.isEmpty()
                    && backstack.get(backstack.size() - 1).controller instanceof StartScreenFragment) {
                return (StartScreenFragment) backstack.get(backstack.size() - 1).controller;
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void freshStartFillsTheDatabaseAndShowsTheStartScreen() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        StartScreenFragment start = startToStartScreen(controller.get());
        assertNotNull("start screen shown", start);
        assertTrue(Prefs.getBoolean(PrefKey.DB_HAS_BEEN_INITIALIZED));
        assertEquals(4, Prefs.getInt(PrefKey.DB_VERSION));
        assertEquals("Very Easy", new SudokuDatabase().getFolder(1).name);
    }

    @Test
    public void startScreenButtonsOpenTheirScreens() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(startToStartScreen(activity));
        activity.findViewById(ViewId.startscreen_play).performClick();
        assertEquals(SudokuManageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(ViewId.startscreen_setting).performClick();
        assertEquals(SudokuSettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(ViewId.startscreen_help).performClick();
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
    }
}
