// Stand-in for androidx.preference.PreferenceGroup (not on Maven Central): only the members this app calls, on the framework's android.preference.PreferenceGroup.
package androidx.preference;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.app.core.preference.PreferenceAdapter;

import java.util.AbstractList;
import java.util.HashMap;
import java.util.List;

/**
 * Shrunk names: Z = the children (removing from it removes the preference from the group), X = ids
 * of removed keys, Y/e0 = the handler and the task that clears X, c0 = attached, Q = the adapter
 * (none here: the framework screen refreshes its own list), d0 = children shown before "more".
 */
public abstract class PreferenceGroup extends android.preference.PreferenceGroup {
    public final List<android.preference.Preference> Z = new AbstractList<android.preference.Preference>() {
        @Override
        public android.preference.Preference get(int index) {
            return getPreference(index);
        }

        @Override
        public int size() {
            return getPreferenceCount();
        }

        @Override
        public boolean remove(Object preference) {
            return removePreference((android.preference.Preference) preference);
        }
    };
    public final HashMap<String, Long> X = new HashMap<>();
    public final Handler Y = new Handler(Looper.getMainLooper());
    public final Runnable e0 = X::clear;
    public boolean c0;
    public PreferenceAdapter Q;
    public int d0 = Integer.MAX_VALUE;

    public PreferenceGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
