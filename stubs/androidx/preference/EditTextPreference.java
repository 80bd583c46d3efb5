// Plain stand-in for an outside library type used only by a branch no job takes.
package androidx.preference;

public class EditTextPreference {
    public Object mContext;
    public Object mText;
}
