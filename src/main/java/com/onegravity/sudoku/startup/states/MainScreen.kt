/*
 * Runs the startup state that installs MainController as the root controller, deciding on each
 * entry whether to ask for an upgrade popup. A stored countdown is decremented each time; when it
 * reads 0 it restarts at 3. Once the cycle is running, every fourth entry reads 0 and, if ad-free
 * or extra puzzles are still missing, the popup's name goes into the controller's arguments.
 */
package com.onegravity.sudoku.startup.states

import android.os.Bundle
import com.onegravity.sudoku.application.Config
import com.onegravity.sudoku.application.Preferences
import com.onegravity.sudoku.setting.SyncSetting
import com.onegravity.sudoku.startup.MainController
import com.onegravity.sudoku.startup.StartupContext
import com.onegravity.sudoku.statemachine.State
import com.onegravity.sudoku.statemachine.StateContext
import com.onegravity.sudoku.util.BaseActivityKt
import toothpick.ktp.KTP
import toothpick.ktp.delegate.eagerInject

class MainScreen : State {

    private val preferences: Preferences by eagerInject()

    private val config: Config by eagerInject()

    // the injected properties have to be declared before the injection happens
    init {
        KTP.openScope("ApplicationScope").inject(this)
    }

    override fun enter(state: StateContext, host: Any) {
        // The casts throw ClassCastException on other types; the host cast lets setRootController
        // be called below.
        state as StartupContext
        host as BaseActivityKt

        val counter = preferences.getInt(SyncSetting.SUDOKU10K_UPDATE_COUNTDOWN)
        val showUpgrade = counter == 0 && (!config.isAdFree || !config.hasExtraPuzzles)

        // the countdown restarts at 3 once it reached 0
        (if (counter == 0) 3 else counter - 1)
            .also { preferences.putInt(SyncSetting.SUDOKU10K_UPDATE_COUNTDOWN, it, true) }

        // Whenever showUpgrade is true at least one purchase is missing, so the value put into
        // args is never null.
        val upgradePopup = when {
            !config.isAdFree && !config.hasExtraPuzzles -> UpgradePopup.BOTH
            !config.isAdFree && config.hasExtraPuzzles -> UpgradePopup.AD_FREE
            config.isAdFree && !config.hasExtraPuzzles -> UpgradePopup.EXTRA_PUZZLES
            else -> null
        }
        val args = Bundle()
        if (showUpgrade) {
            args.putString("ArgShowUpgrade", upgradePopup?.name)
        }

        host.setRootController(MainController(args), false)
    }
}
