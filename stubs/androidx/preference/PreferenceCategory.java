// Stand-in for androidx.preference.PreferenceCategory (not on Maven Central): the group the preference XML uses for a titled section.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public class PreferenceCategory extends PreferenceGroup {
    public PreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.preferenceCategoryStyle);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
