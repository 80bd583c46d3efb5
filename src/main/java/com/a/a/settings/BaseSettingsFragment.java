/*
 * Shared base for the settings pages. createPreferences inflates a page, lets the subclass bind
 * its preferences, then fills list summaries for the subclass's visible keys. From resume to pause
 * the fragment listens to shared preference changes and refreshes the matching summaries. The
 * restore menu item opens a RestoreDialogFragment, and its confirmations come back through the
 * dialog's onRestore relay carrying this fragment's random fragmentId.
 */
package com.a.a.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import io.reactivex.Scheduler;
import com.app.core.fragment.FragmentCommit;
import com.app.core.preference.PreferenceClickHandler;
import com.app.core.preference.PreferenceScreenFragment;
import com.app.resources.ViewId;
import com.app.core.startscreen.DispatchingCallback;
import io.reactivex.internal.functions.Functions;
import com.onegravity.colorpreference.ColorPickerPreference;

import java.util.List;

public abstract class  BaseSettingsFragment extends PreferenceScreenFragment implements PreferenceClickHandler, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Random id written into the restore dialog's arguments and carried back in each
     * RestoreRequest.
     */
    public final long fragmentId = Math.round(Math.random() * Long.MAX_VALUE);

    @Override
    public final void onCreated() {
        this.called = true;
        // turn on the options menu
        if (!this.hasMenu) {
            this.hasMenu = true;
            if (isAdded() && !isHidden()) {
                this.host.activity.invalidateOptionsMenu();
            }
        }
    }

    @Override
    public final void onReleased() {
        this.called = true;

        for (PrefKey key : (List<PrefKey>) getHiddenKeys()) {
            Preference pref = findPreference(key.key);
            if(pref instanceof ColorPickerPreference) {
                ((ColorPickerPreference) pref).getClass();
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        // Only the restore item acts, but true is returned for every item, so all selections are
        // consumed here.
        if (item.getItemId() == ViewId.menu_item_restore) {
            final String prefName = this.getString(this.getHeaderRes());

            final RestoreDialogFragment fragment = new RestoreDialogFragment();

            final Bundle args = new Bundle();
            args.putLong("parentFragmentId", this.fragmentId);
            args.putString("prefName", prefName);

            fragment.setArguments(args);

            fragment.setCancelable(false);

            final Scheduler scheduler = com.a.a.a7.c.a();

            fragment.onRestore.observeOn(scheduler)
                    .subscribe(new DispatchingCallback(27, this), Functions.ON_ERROR_MISSING);

            final String fragmentTag = "FRAGMENT" + itemId;
            // If a fragment already exists under FRAGMENT plus the item id, the dialog is already
            // showing, so a repeated tap does not stack a second one.
            if (fragmentManager.E(fragmentTag) == null) {
                fragment.show(new FragmentCommit(fragmentManager), fragmentTag);
            }
        }
        return true;
    }

    @Override
    public final void onPaused() {
        this.called = true;
        // Registration in onResumed and removal here must stay paired, so summary refreshes and
        // subclass reactions happen only while the page is resumed.
        preferenceManager.preferenceScreen.h().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onResumed() {
        this.called = true;
        preferenceManager.preferenceScreen.h().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onSaveState(final Bundle outState) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveState(outState);
    }

    @Override
    public final boolean onPreferenceClicked(Preference paramPreference) {
        return false;
    }


    @Override
    public final void createPreferences() {
        // Order matters: bindPreferences looks preferences up, so the screen must be inflated
        // first, and summaries are filled only after binding.
        addPreferences(getTitleRes());
        bindPreferences();

        // Each visible key must name a ListPreference, since refreshSummary casts to it.
        for (PrefKey key: (List<PrefKey>) getVisibleKeys()) {
            this.refreshSummary(key);
        }
    }

    public abstract List getHiddenKeys();

    public abstract List getVisibleKeys();

    public abstract List getAdvancedKeys();

    public abstract int getTitleRes();

    public abstract int getHeaderRes();

    public abstract void bindPreferences();

    // appends the selected entry to the summary, replacing a previously appended one
    public final void refreshSummary(PrefKey key) {
        ListPreference pref = (ListPreference) findPreference(key.key);
        // A key with no preference on this screen is silently skipped.
        if (pref == null) {
            return;
        }

        String summary = pref.r_2.toString();
        CharSequence entry = pref.G();

        // Only the text before the last colon is kept as the base. For example, Theme: Dark with
        // entry Light becomes Theme: Light. Theme with no colon also becomes Theme: Light. A null
        // entry leaves just Theme.
        int baseSummaryIndex = summary.lastIndexOf(":");
        if (baseSummaryIndex != -1) {
            summary = summary.substring(0, baseSummaryIndex);
        }

        summary += entry == null ? "" : ": " + entry;

        // The preference is touched only when the text actually differs, so repeated change events
        // cause no redundant updates.
        if (!TextUtils.equals(summary, pref.r_2)) {
            pref.r_2 = summary;
            pref.k();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only keys in getVisibleKeys get their summaries refreshed; subclasses call super first
        // and then add their own reactions.
        for (PrefKey prefKey: (List<PrefKey>) getVisibleKeys()) {
            if (key.equals(prefKey.key)) {
                refreshSummary(prefKey);
            }
        }
    }
}
