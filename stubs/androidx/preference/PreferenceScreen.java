// Stand-in for androidx.preference.PreferenceScreen (not on Maven Central): only the members this app calls, around the framework's (final) android.preference.PreferenceScreen.
package androidx.preference;

import android.content.SharedPreferences;

/**
 * The root of a settings page. Shrunk names: F(key) = findPreference, h() = getSharedPreferences.
 */
public class PreferenceScreen {
    public final android.preference.PreferenceScreen screen;

    public PreferenceScreen(android.preference.PreferenceScreen screen) {
        this.screen = screen;
    }

    public final android.preference.Preference F(CharSequence key) {
        return screen.findPreference(key);
    }

    public final SharedPreferences h() {
        return screen.getSharedPreferences();
    }
}
