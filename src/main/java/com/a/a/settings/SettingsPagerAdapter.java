/*
 * Supplies four settings pages by position: 0 general, 1 assistance, 2 look and feel, 3 hints.
 * Each call builds a new fragment.
 */
package com.a.a.settings;

import com.app.core.fragment.FragmentPagerAdapterBase;
import com.app.core.fragment.FragmentRegistry;

public final class SettingsPagerAdapter extends FragmentPagerAdapterBase {
    public SettingsPagerAdapter(FragmentRegistry fragmentRegistry) {
        super(fragmentRegistry);
    }

    @Override
    public final int getCount() {
        return 4;
    }

    @Override
    public final androidx.fragment.app.b getItem(int paramInt) {
        switch (paramInt) {
            // Any position outside 0 to 3 also yields the general page.
            default:
                return new GeneralSettingsFragment();
            case 1:
                return new AssistanceSettingsFragment();
            case 2:
                return new LookAndFeelSettingsFragment();
            case 3:
                return new HintsSettingsFragment();
            case 0:
                return new GeneralSettingsFragment();
        }
    }
}
