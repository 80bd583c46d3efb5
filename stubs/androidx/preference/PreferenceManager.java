// Stand-in for androidx.preference.PreferenceManager (not on Maven Central): the framework's android.preference.PreferenceManager with the screen it shows.
package androidx.preference;

import android.app.Activity;
import android.content.SharedPreferences;

/**
 * Inflates the preference XML of one page and keeps its screen. Its preferences read and write the
 * SharedPreferences given (the app's settings store), not a copy looked up again.
 */
public class PreferenceManager extends android.preference.PreferenceManager {
    public PreferenceScreen preferenceScreen;
    private final SharedPreferences sharedPreferences;

    public PreferenceManager(Activity activity, SharedPreferences sharedPreferences) {
        super(activity, 100);
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }
}
