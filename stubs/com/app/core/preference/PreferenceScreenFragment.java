// Stand-in for androidx.preference.PreferenceFragmentCompat (not on Maven Central) under the name the code uses: only the members this app calls.
package com.app.core.preference;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.a.a.settings.Prefs;

/**
 * A fragment that shows one preference screen as a list. It runs on the framework preferences:
 * addPreferences inflates the XML through an android.preference.PreferenceManager and binds it to
 * the list at once, so values and defaults are loaded before the page binds its preferences. The
 * preferences read and write Prefs.prefs, the store the game reads (the default
 * SharedPreferences). Hooks: onCreated (onCreate, before createPreferences), onResumed, onPaused,
 * onReleased (onDestroy), onSaveState.
 */
public abstract class PreferenceScreenFragment extends androidx.fragment.app.b {
    private static final String PREFERENCES_TAG = "android:preferences";

    /** The activity the fragment is attached to. */
    public static final class ActivityHost {
        public final Activity activity;

        ActivityHost(Activity activity) {
            this.activity = activity;
        }
    }

    public boolean called;
    public boolean hasMenu;
    public ActivityHost host;
    public FragmentManager fragmentManager;
    public PreferenceManager preferenceManager;
    private ListView listView;

    public abstract void createPreferences();

    public void onCreated() {
        called = true;
    }

    public void onResumed() {
        called = true;
    }

    public void onPaused() {
        called = true;
    }

    public void onReleased() {
        called = true;
    }

    public void onSaveState(Bundle outState) {
        PreferenceScreen screen = preferenceManager.preferenceScreen;
        if (screen != null) {
            Bundle container = new Bundle();
            screen.screen.saveHierarchyState(container);
            outState.putBundle(PREFERENCES_TAG, container);
        }
    }

    /** Inflates the preference XML into a new screen and shows it. */
    public void addPreferences(int preferencesResId) {
        android.preference.PreferenceScreen screen = preferenceManager.inflateFromResource(getActivity(), preferencesResId, null);
        preferenceManager.preferenceScreen = new PreferenceScreen(screen);
        screen.bind(listView);
    }

    @SuppressWarnings("unchecked")
    public <T extends android.preference.Preference> T findPreference(CharSequence key) {
        PreferenceScreen screen = preferenceManager == null ? null : preferenceManager.preferenceScreen;
        return screen == null ? null : (T) screen.F(key);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = new ActivityHost(getActivity());
        fragmentManager = getParentFragmentManager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceManager = new PreferenceManager(getActivity(), Prefs.prefs);
        listView = new ListView(getActivity());
        onCreated();
        if (hasMenu) {
            setHasOptionsMenu(true);
        }
        createPreferences();
        Bundle container = savedInstanceState == null ? null : savedInstanceState.getBundle(PREFERENCES_TAG);
        if (container != null && preferenceManager.preferenceScreen != null) {
            preferenceManager.preferenceScreen.screen.restoreHierarchyState(container);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (listView.getParent() instanceof ViewGroup) {
            ((ViewGroup) listView.getParent()).removeView(listView);
        }
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumed();
    }

    @Override
    public void onPause() {
        onPaused();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        onReleased();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        onSaveState(outState);
    }
}
