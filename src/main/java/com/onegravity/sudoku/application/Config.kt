package com.onegravity.sudoku.application

import android.content.Context
import com.app.lib.application.AppScope
import com.app.lib.application.Preferences
import com.onegravity.sudoku.setting.SyncSetting
import com.onegravity.sudoku.sudoku10kfree.R

import toothpick.InjectConstructor

/**
 * Singleton for the app scope. Asset names are resolved once, in the constructor. The upgrade
 * flags are read from preferences on every access, so a purchase shows up without recreating
 * Config.
 */
@AppScope
@InjectConstructor
class Config(private val context: Context, private val preferences: Preferences) {

    private val website: String = context.getString(R.string.app_website)
    private val packageName: String = context.packageName
    val schemaVersion: Int = 4
    val versionName = "8.7.0"

    /**
     * gold if extra puzzles and ads free
     * silver if extra puzzles and not ads free
     * bronze if not extra puzzles and ads free
     */
    fun getAppName() =
        when {
            // Both upgrades are checked before either single one; reordering these branches would
            // hide Gold behind Bronze or Silver.
            isAdFree && hasExtraPuzzles -> "Sudoku 10'000 Gold"
            isAdFree -> "Sudoku 10'000 Bronze"
            hasExtraPuzzles -> "Sudoku 10'000 Silver"
            else -> context.packageManager?.run {
                try {
                    val ai = getApplicationInfo(context.applicationInfo.packageName, 0)
                    getApplicationLabel(ai).toString()
                } catch (e: Exception) {
                    "Unknown"
                }
            } ?: "Unknown"
        }

    val helpAssets: String = context.getString(R.string.HELP_ASSETS)
    private val statisticsAssets: String = context.getString(R.string.STATISTICS_ASSETS)
    private val adsAssets: String = context.getString(R.string.ADS_ASSETS)
    private val congratsAssets: String = context.getString(R.string.CONGRATS_ASSETS)

    /**
     * Whether the extra puzzles upgrade was purchased.
     */
    val hasExtraPuzzles: Boolean
        get() = preferences.getBoolean(SyncSetting.UPGRADED_2_HAVE_EXTRA_PUZZLES)

    /**
     * Whether the ad free upgrade was purchased.
     */
    val isAdFree: Boolean
        get() = preferences.getBoolean(SyncSetting.UPGRADED_2_ADFREE_VERSION)

    /**
     * Based on upgrades and other settings we can decide whether we should show interstitials or not.
     */
    val shouldShowInterstitials: Boolean
        get() = !isAdFree && preferences.getBoolean(SyncSetting.USE_INTERSTITIALS)
}
