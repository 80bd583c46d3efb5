package com.onegravity.sudoku.setting;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.soltevik.app.cloudsync.CloudSyncManager;
import com.a.a.cloudoperation.ClearTask;
import com.a.a.cloudoperation.SyncManager;
import com.app.locator.ServiceLocator;
import com.app.core.cloud.CloudProvider;
import com.app.core.provider.ProviderType;
import com.app.resources.LayoutId;
import com.app.resources.MenuId;
import com.app.resources.StringIds;
import com.app.resources.ViewId;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.a.a.settings.SettingsPagerAdapter;
import com.a.a.settings.SettingsTabListener;
import com.di.modules.Settings;
import com.google.android.material.tabs.TabLayout;
import com.onegravity.sudoku.application.SudokuApplicationBase;
import com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerImpl;
import com.onegravity.sudoku.util.BaseActivity;

public class SudokuSettingsActivity extends BaseActivity {

    public ViewPager pager;
    /**
     * Resolved once, when the activity is constructed.
     */
    public final Settings settings = (Settings) ServiceLocator.get(Settings.class);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutId.generic_tab_layout);
        Toolbar toolbar = (Toolbar) findViewById(ViewId.toolbar);
        setSupportActionBar(toolbar);

        TabLayout tabLayout = (TabLayout) findViewById(ViewId.tabContent);
        // Tab order fixes the indexes: general 0, assistance 1, look and feel 2, hints 3.
        TabLayout.Tab tab1 = tabLayout.newTab().setText(StringIds.settings_general_title);
        tabLayout.addTab(tab1);
        TabLayout.Tab tab2 = tabLayout.newTab().setText(StringIds.settings_assistance_title);
        tabLayout.addTab(tab2);
        TabLayout.Tab tab3 = tabLayout.newTab().setText(StringIds.settings_lookAndFeel_title);
        tabLayout.addTab(tab3);
        TabLayout.Tab tab4 = tabLayout.newTab().setText(StringIds.settings_hints_title);
        tabLayout.addTab(tab4);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        pager = (ViewPager)findViewById(ViewId.tabPager);
        SettingsPagerAdapter adapter = new SettingsPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new SettingsTabListener(this, pager));

        // Same rule as the filter screen: "TAB4" becomes 4 - 1 = 3, a plain "3" stays 3, and
        // unparseable text gives 0.
        String tabSelected = Prefs.getString(PrefKey.SETTINGS_CURRENT_TAB);

        // values stored with the "TAB" prefix are one-based
        int offset = tabSelected.startsWith("TAB") ? 1 : 0;
        if (offset != 0) {
            tabSelected = tabSelected.substring(3);
        }
        int tablePosition;
        try {
            tablePosition = Integer.parseInt(tabSelected) - offset;
        } catch (NumberFormatException e) {
            tablePosition = 0;
        }
        pager.setCurrentItem(tablePosition);
        // With four pages, a limit of 3 keeps every page alive.
        pager.setOffscreenPageLimit(3);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuId.menu_settings, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Help opens the settings page under the HELP_ASSETS base. The item still falls through to
        // super, so super's result is returned for it too.
        if (item.getItemId() == ViewId.menu_item_help) {
            String helpAssets = SudokuApplicationBase.getAppContext().getString(StringIds.HELP_ASSETS);
            String helpUrl = helpAssets + "help_settings.html";
            openUrl(helpUrl);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Prefs are committed only when something changed. The flag is reset whether or not a sync
        // task is queued, so the next pause does not commit again.
        if (Prefs.dirty) {
            Prefs.commit(true);
            Prefs.dirty = false;

            // This assumes the located sync manager is a CloudSyncManagerImpl; any other type
            // throws ClassCastException here.
            CloudSyncManagerImpl sm = (CloudSyncManagerImpl) this.syncManager;
            CloudProvider provider = ((CloudSyncManager) sm.accountManager).getActiveStorage();
            // With no active provider the type is NONE, and nothing is enqueued.
            ProviderType mProvType = provider != null ? provider.getType() : ProviderType.NONE;
            if (sm.isSettingsSyncEnabled()) {
                if (mProvType != ProviderType.NONE) {
                    ClearTask ct = new ClearTask(mProvType);
                    ((SyncManager) sm.syncQueue).enqueue(ct);
                }
            }
        }
    }

}
