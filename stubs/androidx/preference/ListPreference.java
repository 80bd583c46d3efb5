// Stand-in for androidx.preference.ListPreference (not on Maven Central): only the members this app calls, on the framework's android.preference.ListPreference.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A list of entries whose chosen value is stored under the key. Shrunk names: f0 = the value,
 * H(value) = setValue, G() = the chosen entry, r_2 = the summary, k() = show changes,
 * o_2 = the change listener.
 */
public class ListPreference extends android.preference.ListPreference {
    public String f0;
    public CharSequence r_2;
    public android.preference.Preference.OnPreferenceChangeListener o_2;

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        r_2 = super.getSummary();
    }

    @Override
    public void setValue(String value) {
        // set first: the change listeners that the stored value wakes read f0
        f0 = value;
        super.setValue(value);
    }

    public final void H(String value) {
        setValue(value);
    }

    public final CharSequence G() {
        return getEntry();
    }

    public final void k() {
        notifyChanged();
    }

    @Override
    public CharSequence getSummary() {
        return r_2;
    }

    @Override
    public void setSummary(CharSequence summary) {
        r_2 = summary;
        super.setSummary(summary);
    }

    @Override
    protected boolean callChangeListener(Object newValue) {
        return o_2 != null ? o_2.onPreferenceChange(this, newValue) : super.callChangeListener(newValue);
    }
}
