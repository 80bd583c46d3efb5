/*
 * Launches the app the way its manifest declares it and records the start screen. The launcher
 * intent comes from the package manager, its activity class is loaded by name and built through
 * Robolectric, and startScreen from AppTest waits for the start screen fragment. The visible texts
 * of the window's view tree and the toolbar's visible menu items are printed. Then the decor view
 * is drawn into a bitmap and written out as a PNG, using native graphics mode and the fixed device
 * qualifiers for the rendering and screen size.
 */
package com.onegravity.sudoku.startup;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a.a.startscreen.StartScreenFragment;
import com.onegravity.sudoku.AppTest;
import com.onegravity.sudoku.util.BaseActivityKt;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start command (mvn -B -ntp test -Dtest=ShowStartScreen; not in the default run): starts the app as
 * Android would, the manifest's application and its launcher activity, lets the startup steps run to the start
 * screen, prints the screen's texts and saves it as target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class ShowStartScreen extends AppTest {

    @Test
    public void show() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("launcher activity in the manifest", launcher);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        StartScreenFragment start = startScreen((BaseActivityKt) activity);
        assertNotNull("start screen shown", start);
        // One more idle lets layout and other posted work finish before the views are read and
        // drawn.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        System.out.println("Start screen of " + context.getPackageName() + ":");
        printTexts(screen);
        Menu menu = start.binding.toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                System.out.println("  menu: " + menu.getItem(i).getTitle());
            }
        }

        // The bitmap takes the decor view's laid-out size, and ARGB_8888 keeps 8 bits for each
        // channel, alpha included.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so FileOutputStream throws if target does
        // not exist there.
        File png = new File("target", "start-screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    private static void printTexts(View view) {
        // An INVISIBLE or GONE view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so only views that show text are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
