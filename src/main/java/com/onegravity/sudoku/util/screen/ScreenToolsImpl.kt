/*
 * Decides whether an activity runs full screen, from the saved screen mode for the current
 * orientation and the screen height in dp, and keeps the system bars hidden afterwards.
 * applyFullScreen measures the display through screenMetrics, stores its decision in
 * fullScreenEnabled and, when enabled, sets window flags and calls enterFullScreen.
 * enterFullScreen sets immersive flags and installs a listener that hides the bars again when they
 * reappear. The three atomic flags are shared by these calls and that listener, and isFullScreen
 * reports true only when all three are set.
 */
package com.onegravity.sudoku.util.screen

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.app.core.logging.Logger
import com.app.core.screen.ScreenTools
import com.onegravity.sudoku.application.Config
import com.onegravity.sudoku.setting.Settings
import com.onegravity.sudoku.setting.SyncSetting
import com.onegravity.sudoku.sudoku10kfree.R
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class ScreenToolsImpl @Inject constructor(
    private val context: Context,
    private val config: Config,
    private val logger: Logger
) : ScreenTools {

    /**
     * Set only by applyFullScreen; the visibility listener checks it before re-hiding the bars.
     */
    private val fullScreenEnabled = AtomicBoolean(false)
    /**
     * False while enterFullScreen is applying the flags, so isFullScreen is false during that
     * step.
     */
    private val uiHidden = AtomicBoolean(false)
    /**
     * Updated by the visibility listener: true when the reported visibility has the
     * hide-navigation bit clear.
     */
    private val navigationShown = AtomicBoolean(true)

    override val isFullScreen: Boolean
        get() =
            fullScreenEnabled.get() && uiHidden.get() && navigationShown.get()

    /**
     * Fills a new DisplayMetrics from the default display of the window service on every call.
     */
    override fun screenMetrics(): DisplayMetrics {
        val displayMetrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
            displayMetrics
        )
        return displayMetrics
    }

    override fun applyFullScreen(activity: Activity, requestTitle: Boolean): Boolean {
        // the configured screen mode decides; in the height based mode the available screen height is checked
        val displayMetrics = screenMetrics()
        val screenWidth  = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        // Orientation here comes from the pixel sizes, so a square screen counts as landscape;
        // isPortrait uses the configuration instead.
        val portrait     = screenWidth < screenHeight

        fullScreenEnabled.set(
            when (Settings.getEnum(if (portrait) SyncSetting.FULLSCREEN_PORTRAIT else SyncSetting.FULLSCREEN_LANDSCAPE) as ScreenMode) {
                ScreenMode.FULL_SCREEN -> true
                // Full screen is turned on only when the height left after the ad is small.
                // Example: 800 px at density 2 is 400 dp; with no ad in landscape, 400 > 300, so
                // full screen stays off.
                ScreenMode.PORTRAIT -> {
                    val density      = displayMetrics.density
                    val screenHeightDp = screenHeight / density
                    val adViewHeight =
                        if (config.isAdFree || config.shouldShowInterstitials) 0F
                        else activity.resources.getDimension(R.dimen.admob_ad_height) / density

                    when {
                        portrait  -> screenHeightDp - adViewHeight <= 490
                        !portrait -> screenHeightDp - adViewHeight <= 300
                        else -> false
                    }
                }
                ScreenMode.NORMAL -> false
            }
        )

        // Requesting window features only works before the activity's content is set, so this
        // method must run first.
        if (fullScreenEnabled.get()) {
            activity.requestWindowFeature(Window.FEATURE_NO_TITLE)

            activity.requestWindowFeature(Window.FEATURE_NO_TITLE)
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // Clearing FORCE_NOT_FULLSCREEN keeps it from overriding the FLAG_FULLSCREEN added
            // just above.
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            enterFullScreen(activity)
        } else if (requestTitle) {
            activity.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        return fullScreenEnabled.get()
    }

    /**
     * Only landscape screens can fit. Example: 1080 px at density 2.7 is 400 dp; ad-free with a
     * title, 400 ≥ 385, so this returns true.
     */
    override fun fitsWithTitle(withTitle: Boolean): Boolean {
        val displayMetrics = screenMetrics()
        val density = displayMetrics.density

        val screenHeightDp = displayMetrics.heightPixels / density

        val adViewHeight =
            if (config.isAdFree || config.shouldShowInterstitials) 0F
            else context.resources.getDimension(R.dimen.admob_ad_height)

        // Without a title this is 340 dp. With a title it is 340 + 45 = 385 dp.
        val contentHeight = 340 + (if (withTitle) 45 else 0)

        // The ad height is in pixels, so it is converted to dp here before being subtracted.
        return !isPortrait && (screenHeightDp - adViewHeight / density) >= contentHeight
    }

    @SuppressLint("NewApi")
    override fun enterFullScreen(activity: Activity) {
        uiHidden.set(false)

        val decorView = activity.window.decorView

        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_IMMERSIVE or
            View.SYSTEM_UI_FLAG_FULLSCREEN

        uiHidden.set(true)

        // we can't hide the UI on every System ui change, we have to make sure UI was hidden before.
        decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            navigationShown.set(0 == visibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            if (fullScreenEnabled.get() && uiHidden.get() && navigationShown.get()) {
                // hide the system UI again after a delay of three seconds
                com.a.a.P5.d(
                    com.a.a.P5.b(
                        com.a.a.P5.a { emitter -> emitter.b() },
                        3L, TimeUnit.SECONDS, com.a.a.d6.a.a(), false
                    ),
                    com.a.a.G5.b.a()
                )
                .b({
                    // Reapplies the same flags that enterFullScreen set and marks the UI as hidden
                    // again.
                    decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE or
                        View.SYSTEM_UI_FLAG_FULLSCREEN
                    uiHidden.set(true)
                }, { logger.d("sudoku", "Error while going full screen", it) })
            }
        }
    }

    override val isPortrait: Boolean
        get() = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}
