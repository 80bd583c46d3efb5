// Stand-in for androidx.preference.CheckBoxPreference (not on Maven Central): only the members this app calls; a two-state preference on the Preference stand-in.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * A checkbox that stores a boolean under its key. z(enabled) = setEnabled.
 */
public class CheckBoxPreference extends Preference {
    private boolean checked;
    private boolean checkedSet;

    public CheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.checkBoxPreferenceStyle);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // The library also persists on the first set, but notifies dependents and calls
        // notifyChanged only when the value really changes; this stub does both on the first set
        // too.
        if (this.checked != checked || !checkedSet) {
            this.checked = checked;
            checkedSet = true;
            persistBoolean(checked);
            notifyDependencyChange(shouldDisableDependents());
            notifyChanged();
        }
    }

    public final void z(boolean enabled) {
        setEnabled(enabled);
    }

    @Override
    protected void onClick() {
        boolean newValue = !checked;
        if (callChangeListener(newValue)) {
            setChecked(newValue);
        }
    }

    @Override
    public boolean shouldDisableDependents() {
        return !checked || super.shouldDisableDependents();
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getBoolean(index, false);
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        setChecked(restoreValue ? getPersistedBoolean(checked) : (Boolean) defaultValue);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        View box = view.findViewById(android.R.id.checkbox);
        if (box instanceof Checkable) {
            ((Checkable) box).setChecked(checked);
        }
    }
}
