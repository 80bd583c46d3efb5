/*
 * A LinearLayout row for one cloud provider, showing a name, an icon, a radio button and a status
 * text. Name and icon come from CloudProvider styleable attributes read in the constructors and
 * are bound in onFinishInflate. That method also stores the radio button and status view that the
 * setters use, so those setters belong after inflation.
 */
package com.onegravity.sudoku.cloudsync.view.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.resources.StyleableId;
import com.app.resources.ViewId;
import com.app.common.listeners.CheckedListener;
import com.app.common.listeners.SettingChangeListener;

public class ProviderSetting extends LinearLayout {

    public String title;

    /**
     * Null when the attribute is absent, which leaves the image view empty.
     */
    public Drawable icon;

    public RadioButton radioButton;

    /**
     * Shown only while setConnected(true) is in effect.
     */
    public TextView statusView;

    public ProviderSetting(Context context) {
        super(context);
    }

    public ProviderSetting(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        if (attributeSet != null) {
            TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableId.CloudProvider);
            this.title = typedArrayObtainStyledAttributes.getString(StyleableId.CloudProvider_cp_name);
            this.icon = typedArrayObtainStyledAttributes.getDrawable(StyleableId.CloudProvider_cp_icon);
            typedArrayObtainStyledAttributes.recycle();
        }
    }

    public ProviderSetting(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);

        if (attributeSet != null) {
            TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableId.CloudProvider);
            this.title = typedArrayObtainStyledAttributes.getString(StyleableId.CloudProvider_cp_name);
            this.icon = typedArrayObtainStyledAttributes.getDrawable(StyleableId.CloudProvider_cp_icon);
            typedArrayObtainStyledAttributes.recycle();
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        ((TextView) findViewById(ViewId.title)).setText(title);
        ((ImageView) findViewById(ViewId.icon)).setImageDrawable(icon);
        radioButton = (RadioButton) findViewById(ViewId.control);
        statusView = (TextView) findViewById(ViewId.status);
    }

    public void setChecked(boolean isChecked) {
        this.radioButton.setChecked(isChecked);
    }

    public void setConnected(boolean isConnected) {
        // GONE removes the status text from layout, so a disconnected row takes up no space for
        // it.
        this.statusView.setVisibility(isConnected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        // Only the radio button is disabled, and the whole row is faded to half opacity so the
        // state is visible.
        this.radioButton.setEnabled(isEnabled);
        setAlpha(isEnabled ? 1.0f : 0.5f);
    }

    public void setOnSettingChangeListener(SettingChangeListener listener) {
        // Each call replaces the radio button's earlier listener. The integer 1 passed to
        // CheckedListener differs from the 0 that GeneralSetting uses.
        radioButton.setOnCheckedChangeListener(
                new CheckedListener(this, listener, 1));
    }
}
