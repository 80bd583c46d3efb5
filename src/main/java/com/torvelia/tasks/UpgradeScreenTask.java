/*
 * Startup step that installs the start screen and, from time to time, asks it to offer an upgrade.
 * A stored countdown is read, reset to 3 when it reads 0 and decremented otherwise. When it reads
 * 0 and the user lacks either the ad-free or the extra-puzzles purchase, the matching tier name
 * goes into the fragment's arguments. Both delegates are built lazily through LazyFactory from
 * DependencyProvider.
 */
package com.torvelia.tasks;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import com.app.core.keys.ProductKeys;
import com.app.core.util.ManagerContext;
import com.di.modules.AppInfo;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.a.a.startscreen.DependencyProvider;
import com.a.a.startscreen.StartScreenFragment;
import com.a.a.startscreen.Tier;
import com.app.ui.LazyFactory;
import com.onegravity.sudoku.startup.StartupContext;
import com.onegravity.sudoku.util.ActivityContext;
import com.onegravity.sudoku.util.BaseActivityKt;

public final class UpgradeScreenTask implements StartupAction {
    public final com.a.a.z7.d countdown$delegate = LazyFactory.lazy(new DependencyProvider(this, 26));
    public final com.a.a.z7.d upgradeState$delegate = LazyFactory.lazy(new DependencyProvider(this, 27));

    @Override
    public ManagerContext getTask() {
        return ProductKeys.defaultContext();
    }

    @Override
    public void run(ActivityContext context, Object target) {
        StartupContext startupContext = (StartupContext) context;
        BaseActivityKt baseActivityKt = (BaseActivityKt) target;
        Intrinsics.checkNotNullParameter(startupContext, "context");
        Intrinsics.checkNotNullParameter(baseActivityKt, "activity");
        // resolves the injected settings before the countdown is read
        this.countdown$delegate.getValue();
        int i = Prefs.getInt(PrefKey.SUDOKU10K_UPDATE_COUNTDOWN);
        // Example: stored values 0, 3, 2, 1 over four runs offer the upgrade only on the run that
        // reads 0, and the cycle then repeats.
        boolean z2 = i == 0 && (!getUpgradeState().isAdFree() || !getUpgradeState().hasExtraPuzzles());
        if (i == 0) {
            i = 3;
        } else {
            i--;
        }
        Prefs.putInt(PrefKey.SUDOKU10K_UPDATE_COUNTDOWN, i, true);
        // Neither purchase gives Regular, extra puzzles only gives FromSilver, ad-free only gives
        // FromBronze, and both give None; None is never stored, because the offer is suppressed
        // when both are owned.
        Tier tier = (!getUpgradeState().isAdFree() && !getUpgradeState().hasExtraPuzzles()) ? Tier.Regular : (!getUpgradeState().isAdFree() && getUpgradeState().hasExtraPuzzles()) ? Tier.FromSilver : (getUpgradeState().isAdFree() && !getUpgradeState().hasExtraPuzzles()) ? Tier.FromBronze : Tier.None;
        Bundle bundle = new Bundle();
        if (z2) {
            bundle.putString("ArgShowUpgrade", tier.name());
        }
        // The bundle stays empty unless the upgrade is offered.
        baseActivityKt.setRootController(new StartScreenFragment(bundle), false);
    }

    /**
     * Resolves the AppInfo through upgradeState$delegate on first use.
     */
    public final AppInfo getUpgradeState() {
        return (AppInfo) this.upgradeState$delegate.getValue();
    }
}
