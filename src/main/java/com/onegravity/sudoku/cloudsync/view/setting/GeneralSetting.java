/*
 * A LinearLayout settings row with a title, a summary and a checkbox. Title and summary come from
 * CloudProvider styleable attributes read in the constructors and are set on the child views in
 * onFinishInflate. That method also stores the checkbox that setChecked, setEnabled and
 * setOnSettingChangeListener work on, so these calls belong after inflation.
 */
package com.onegravity.sudoku.cloudsync.view.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.resources.StyleableId;
import com.app.resources.ViewId;
import com.app.common.listeners.CheckedListener;
import com.app.common.listeners.SettingChangeListener;

public class GeneralSetting extends LinearLayout {

    public String title;

    public String summary;

    /**
     * Null until onFinishInflate finds the child with id control.
     */
    public CheckBox checkBox;

    public GeneralSetting(Context context) {
        super(context);
    }

    public GeneralSetting(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Without an attribute set, title and summary stay null and the text views are given null
        // text.
        if (attributeSet != null) {
            TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableId.CloudProvider);
            this.title = typedArrayObtainStyledAttributes.getString(StyleableId.CloudProvider_cp_setting_title);
            this.summary = typedArrayObtainStyledAttributes.getString(StyleableId.CloudProvider_cp_setting_summary);
            typedArrayObtainStyledAttributes.recycle();
        }
    }

    public GeneralSetting(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);

        if (attributeSet != null) {
            TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableId.CloudProvider);
            this.title = typedArrayObtainStyledAttributes.getString(StyleableId.CloudProvider_cp_setting_title);
            this.summary = typedArrayObtainStyledAttributes.getString(StyleableId.CloudProvider_cp_setting_summary);
            typedArrayObtainStyledAttributes.recycle();
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        ((TextView) findViewById(ViewId.title)).setText(title);
        ((TextView) findViewById(ViewId.summary)).setText(summary);
        this.checkBox = (CheckBox) findViewById(ViewId.control);
    }

    /**
     * Sets the checkbox state directly. Whether the registered listener fires is up to CheckBox's
     * own change handling.
     */
    public void setChecked(boolean z) {
        checkBox.setChecked(z);
    }

    @Override
    public void setEnabled(boolean z) {
        checkBox.setEnabled(z);
        setAlpha(z ? 1.0f : 0.5f);
    }

    public void setOnSettingChangeListener(SettingChangeListener listener) {
        // Each call replaces the checkbox's previous listener. The row, the caller's listener and
        // the integer 0 go into CheckedListener, while ProviderSetting passes 1.
        checkBox.setOnCheckedChangeListener(
                new CheckedListener(this, listener, 0));
    }
}
