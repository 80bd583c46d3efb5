// Stand-in for androidx.preference's PreferenceFragmentCompat.OnPreferenceTreeClickListener role (not on Maven Central) under the name the code uses.
package com.app.core.preference;

import androidx.preference.Preference;

public interface PreferenceClickHandler {
    /** true when the click was handled; false leaves it to the preference. */
    boolean onPreferenceClicked(Preference preference);
}
