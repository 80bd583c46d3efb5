// Stand-in for androidx.preference.PreferenceManager (not on Maven Central): the framework's android.preference.PreferenceManager with the screen it shows.
package androidx.preference;

import android.app.Activity;

/**
 * Inflates the preference XML of one page and keeps its screen. Its SharedPreferences are the
 * default ones (package name + "_preferences"), the file com.a.a.settings.Prefs uses.
 */
public class PreferenceManager extends android.preference.PreferenceManager {
    public PreferenceScreen preferenceScreen;

    public PreferenceManager(Activity activity) {
        super(activity, 100);
    }
}
