/*
 * Reacts to the three switches of the cloud sync setup screen, chosen by switching_field: 0 for
 * the main sync switch, 1 for puzzles and any other value for settings. Each mode writes the new
 * state to its own pref key. The main switch also enables or disables the dependent settings and
 * refreshes the Save button.
 */
package com.app.core.cloudsetup;

import com.app.core.binding.CloudSyncSetupBinding;
import kotlin.jvm.internal.Intrinsics;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.app.core.viewmodel.CloudSyncViewModel;
import com.onegravity.sudoku.cloudsync.view.setting.GeneralSetting;
import com.onegravity.sudoku.cloudsync.view.setting.ProviderSetting;

public final class SettingChangeListener implements com.app.common.listeners.SettingChangeListener {
    public final int switching_field;

    public final CloudSyncFragment this$0;

    public SettingChangeListener(final CloudSyncFragment fragment, final int i) {
        this.switching_field = i;
        this.this$0 = fragment;
    }

    @Override
    public final void onSettingChanged(final boolean b) {

        switch (this.switching_field) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                final CloudSyncViewModel viewModel = this.this$0.getViewModel();
                viewModel.getClass();
                // Turning sync off disables the puzzles switch, the settings switch and both
                // provider settings. updateSaveButton then disables Save, because it needs the
                // switch to be on.
                Prefs.putBoolean(PrefKey.CLOUD_SYNC_ENABLED, b, true);
                final CloudSyncSetupBinding binding = this.this$0.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((GeneralSetting) binding.providerPuzzles).setEnabled(b);
                ((GeneralSetting) binding.providerSettings).setEnabled(b);
                ((ProviderSetting) binding.googleDrive).setEnabled(b);
                ((ProviderSetting) binding.dropBox).setEnabled(b);
                this.this$0.updateSaveButton();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                final CloudSyncViewModel viewModel2 = this.this$0.getViewModel();
                viewModel2.getClass();
                // Only the pref is written; the Save button does not depend on this switch.
                Prefs.putBoolean(PrefKey.CLOUD_SYNC_PUZZLES_ENABLED, b, true);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                final CloudSyncViewModel viewModel3 = this.this$0.getViewModel();
                viewModel3.getClass();
                Prefs.putBoolean(PrefKey.CLOUD_SYNC_SETTINGS_ENABLED, b, true);
            }
        }
    }
}
