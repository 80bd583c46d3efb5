/*
 * Screen that shows the Sudoku collection as four fixed tabs backed by a view pager. onCreate
 * creates the tabs, titles them from preferences, wires the pager and the tab listeners to follow
 * each other, and then restores the saved tab. The options menu opens settings, help or an
 * external import page. onResume compares the theme passed in the intent with the stored theme and
 * reacts when they differ.
 */
package com.onegravity.sudoku.manage;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.a.a.folder.SudokuStatePagerAdapter;
import com.a.a.folder.TabSelectListener;
import com.app.resources.AnimationIds;
import com.app.resources.LayoutId;
import com.app.resources.MenuId;
import com.app.resources.StringIds;
import com.app.resources.ViewId;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.app.tasks.ActionRunnable;
import com.app.sudoku.util.AppUtils;
import com.app.sudoku.util.GameStateSet;
import com.google.android.material.tabs.TabLayout;
import com.onegravity.sudoku.application.SudokuApplicationBase;
import com.onegravity.sudoku.setting.SudokuSettingsActivity;
import com.onegravity.sudoku.util.BaseActivity;

import java.util.Objects;

/**
 * Activity that shows the Sudoku collection in four tabs.
 */
public class SudokuManageActivity extends BaseActivity {

    public static final int DEFAULT_TAB;

    static {
        DEFAULT_TAB = 0;
    }

    public TabLayout tabLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutId.generic_tab_layout);
        Toolbar toolbar = ( Toolbar ) findViewById(ViewId.toolbar);
        B(toolbar);

        tabLayout = (TabLayout) findViewById(ViewId.tabContent);

        // create the four tabs, the tab index matches the page index
        for (int idx = 0; idx < 4; ++idx) {
            com.google.android.material.tabs.b tab = tabLayout.k();
            tabLayout.b(tab);
        }

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Titles can only be set once all four tabs exist, because setupTabTitles looks up indices
        // 0 to 3.
        setupTabTitles();

        final ViewPager viewPager = (ViewPager) findViewById(ViewId.tabPager);
        SudokuStatePagerAdapter mPagerAdapter = new SudokuStatePagerAdapter(this, v(), tabLayout.l_2.size());
        viewPager.setAdapter(mPagerAdapter);
        viewPager.b(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        TabSelectListener listener = new TabSelectListener(this, viewPager, viewPager, 0);
        tabLayout.a(listener);

        // the stored tab is either a zero based index or "TAB" followed by a one based index
        String pref = Prefs.getString(PrefKey.CURRENT_TAB);
        boolean endsWithTabNumber = pref.startsWith("TAB");
        if (endsWithTabNumber) {
            pref = pref.substring("TAB".length());
        }

        int currentTab = 0;
        try {
            // Examples: "TAB2" becomes "2" and yields index 1; "3" yields index 3; a non-numeric
            // or empty value throws, and the first tab stays selected.
            currentTab = Integer.parseInt(pref);
            if (endsWithTabNumber) currentTab--;
        }
        catch (NumberFormatException e) {
            // keep the first tab
        }

        viewPager.setCurrentItem(currentTab); // restore the current visible fragment
        // Keeps one page on each side of the current page alive, so neighbouring tabs are not
        // rebuilt on every swipe.
        viewPager.setOffscreenPageLimit(1);
    }

    public final void setupTabTitles() {
        // When this flag is set, the first two tabs show fixed string resources instead of a
        // description of their filter; tabs three and four always describe their filter.
        boolean extraPuzzles = Prefs.getBoolean(PrefKey.UPGRADED_2_HAVE_EXTRA_PUZZLES);

        String title1 = extraPuzzles ? getString(StringIds.manage_tab1_title) : new GameStateSet(PrefKey.SUDOKU_FILTER_STATE_TAB1).describe();
        com.google.android.material.tabs.b tab1 = tabLayout.j(0);
        // requireNonNull turns a missing tab into an immediate NullPointerException at this point.
        Objects.requireNonNull(tab1).b(title1);
        String title2 = extraPuzzles ? getString(StringIds.manage_tab2_title) : new GameStateSet(PrefKey.SUDOKU_FILTER_STATE_TAB2).describe();
        com.google.android.material.tabs.b tab2 = tabLayout.j(1);
        Objects.requireNonNull(tab2).b(title2);
        String title3 = new GameStateSet(PrefKey.SUDOKU_FILTER_STATE_TAB3).describe();
        com.google.android.material.tabs.b tab3 = tabLayout.j(2);
        Objects.requireNonNull(tab3).b(title3);
        String title4 = new GameStateSet(PrefKey.SUDOKU_FILTER_STATE_TAB4).describe();
        com.google.android.material.tabs.b tab4 = tabLayout.j(3);
        Objects.requireNonNull(tab4).b(title4);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one used when the import page is launched, so the zoom transition
        // is applied again on return from that page.
        if (requestCode == 0) {
            AppUtils.overrideTransition(this, AnimationIds.zoom_enter, AnimationIds.zoom_exit);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(MenuId.menu_manage_sudoku, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == ViewId.menu_item_setting) {
            Intent settingsIntent = new Intent(this, SudokuSettingsActivity.class);
            startActivity(settingsIntent);
            return true;
        } else if (itemId == ViewId.menu_item_help) {
            SudokuApplicationBase.getAppContext();
            // The help page name is appended to the help asset location read from the string
            // resources.
            openUrl(SudokuApplicationBase.getAppContext().getString(StringIds.HELP_ASSETS) + "help_manage.html");
            return true;
        } else if (itemId == ViewId.menu_item_import_sudokus){
            Uri uri = Uri.parse("https://www.puzzle-portal.example/Puzzles");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                // The link opens in whatever app handles ACTION_VIEW; if no such app exists, the
                // exception below is swallowed and nothing happens.
                startActivityForResult(intent, 0);
                AppUtils.overrideTransition(this, AnimationIds.zoom_enter, AnimationIds.zoom_exit);
            } catch (ActivityNotFoundException ex) {
                // nothing to do here
            }
        }
        // Both the import item and any unrecognised item reach this line, so both return false.
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();

        MediaPlayer clickPlayer = AppUtils.clickPlayer;

        Intent intent = getIntent();
        String oldTheme = intent.getStringExtra("_oldTheme_");
        String newTheme = Prefs.getString(PrefKey.THEME);
        // A missing extra leaves oldTheme null, and equals with null is false, so in that case the
        // runnable is posted as well.
        if (!newTheme.equals(oldTheme)) {
            runOnUiThread(new ActionRunnable(3, this, intent));
        }
    }

}
