// Stand-in for androidx.preference.Preference (not on Maven Central): only the members this app calls, on the framework's android.preference.Preference.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A framework preference under the androidx name, so it loads from the preference XML and persists
 * to the default SharedPreferences. Shrunk names: v = the key, S = the parent group, e() = the id,
 * E() = prepare for removal, q() = detached.
 */
public class Preference extends android.preference.Preference {
    public String v;
    public PreferenceGroup S;

    public Preference(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.preferenceStyle);
    }

    public Preference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        v = getKey();
    }

    @Override
    public void setKey(String key) {
        super.setKey(key);
        v = key;
    }

    /** The id (the framework keeps its own id private to its package). */
    public final long e() {
        return System.identityHashCode(this);
    }

    /** Nothing to do: the group's removePreference prepares the removal itself. */
    public final void E() {
    }

    public final void q() {
    }
}
