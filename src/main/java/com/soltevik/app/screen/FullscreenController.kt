/*
 * Decides whether the activity runs fullscreen and applies that choice to its window.
 * applyFullscreen reads the stored mode for the current orientation, works out AUTO from the
 * screen height in dp minus any banner ad, and records the result in immersive. When fullscreen is
 * chosen, hideSystemUi sets the decor view flags and installs a FullscreenListener. isFullscreen
 * reports true only while immersive, uiHidden and ready are all set. applyFullscreen requests
 * window features, which Android allows only before the activity's content is set.
 */
package com.soltevik.app.screen

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.di.modules.AppInfo
import com.di.modules.Logger2
import com.a.a.settings.PrefKey
import com.a.a.settings.Prefs
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Manages fullscreen mode: hides status/navigation bars, handles display metrics,
 * and responds to system UI visibility changes.
 */
class FullscreenController(
    val context: Context,
    val adManager: AppInfo,
    val preferences: Logger2,
) : DeviceInfo {

    /**
     * Result of the latest applyFullscreen call.
     */
    val immersive = AtomicBoolean(false)
    /**
     * Kept false while hideSystemUi is changing the flags and set true once they are applied.
     */
    val uiHidden = AtomicBoolean(false)
    val ready = AtomicBoolean(true)

    override fun getDisplayMetrics(): DisplayMetrics {
        val metrics = DisplayMetrics()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        return metrics
    }

    override fun isPortrait(): Boolean {
        return context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * Determine whether fullscreen should be enabled based on display metrics,
     * orientation, and user preferences. Returns true if the app should go fullscreen.
     */
    fun applyFullscreen(activity: Activity): Boolean {
        val metrics = getDisplayMetrics()
        val screenWidth = metrics.widthPixels
        val screenHeight = metrics.heightPixels
        // Orientation is taken from the pixel sizes here, not from the configuration that
        // isPortrait reads; a square screen counts as landscape.
        val portrait = screenWidth < screenHeight

        val preferenceKey = if (portrait) PrefKey.FULLSCREEN_PORTRAIT else PrefKey.FULLSCREEN_LANDSCAPE
        val fullscreenMode = Prefs.getEnum(preferenceKey) as ScreenMode

        val enableImmersive = when (fullscreenMode) {
            ScreenMode.DISABLED -> false
            ScreenMode.ENABLED -> true
            ScreenMode.AUTO -> {
                val densityRatio = metrics.density
                // Example: 1920 px high at density 3 gives 640 dp; a banner of 150 px gives 50 dp,
                // leaving 590 dp, which is above 490, so AUTO stays off in portrait.
                val screenHeightDp = screenHeight / densityRatio
                var adHeight = 0f
                // The banner height is subtracted only when the app is not ad-free and
                // interstitials are not shown.
                if (!adManager.isAdFree() && !adManager.showInterstitials()) {
                    adHeight = activity.resources.getDimension(com.soltevik.app.ads.R.dimen.admob_ad_height) / densityRatio
                }
                if (portrait) {
                    screenHeightDp - adHeight <= 490
                } else {
                    screenHeightDp - adHeight <= 300
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // Stored before the window is touched, so isFullscreen already reflects the decision
        // during the changes below.
        immersive.set(enableImmersive)
        if (immersive.get()) {
            activity.requestWindowFeature(Window.FEATURE_NO_TITLE)
            activity.requestWindowFeature(Window.FEATURE_NO_TITLE)
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // FLAG_FORCE_NOT_FULLSCREEN is cleared because it would otherwise override the
            // FLAG_FULLSCREEN just added.
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            hideSystemUi(activity)
        } else {
            activity.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        return immersive.get()
    }

    /**
     * Hides the status bar and navigation bar by setting system UI visibility flags.
     * Also registers a listener for system UI visibility changes.
     */
    fun hideSystemUi(activity: Activity) {
        // Cleared first so isFullscreen reads false until the new flags are in place.
        uiHidden.set(false)
        val decorView: View = activity.window.decorView
        // The layout flags lay content out as if the bars were gone, so hiding or showing them
        // does not resize it; the non-sticky immersive flag lets a swipe bring the bars back until
        // flags are set again.
        decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
        uiHidden.set(true)

        val controller = this
        // The listener gets both this controller and the decor view, so it can respond when the
        // bars become visible again.
        decorView.setOnSystemUiVisibilityChangeListener(
            FullscreenListener(controller, decorView)
        )
    }

    /** Expose fullscreen state for external checks. */
    fun isFullscreen(): Boolean = immersive.get() && uiHidden.get() && ready.get()
}
