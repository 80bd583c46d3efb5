/*
 * A FrameLayout that shows up to two child buttons, with labels and visibility taken from XML
 * attributes in the CloudProvider styleable. The attribute-set constructors read the values, and
 * onFinishInflate applies them to the children button1 and button2. The layout must contain both
 * children.
 */
package com.onegravity.sudoku.cloudsync.view.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.resources.StyleableId;
import com.app.resources.ViewId;

public class Buttons extends FrameLayout {

    public String button1Label;

    /**
     * False unless the attribute says otherwise, so a button stays hidden by default, and the
     * context-only constructor leaves both hidden with no label.
     */
    public boolean button1Enabled;

    public String button2Label;

    public boolean button2Enabled;

    public Buttons(Context context) {
        super(context);
    }

    public Buttons(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        readAttributes(context, attributeSet);
    }

    public Buttons(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        readAttributes(context, attributeSet);
    }


    /**
     * A null attribute set leaves all four fields at their defaults.
     */
    public final void readAttributes(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableId.CloudProvider);
            this.button1Label = typedArrayObtainStyledAttributes.getString(StyleableId.CloudProvider_cp_button_label_1);
            this.button1Enabled = typedArrayObtainStyledAttributes.getBoolean(StyleableId.CloudProvider_cp_button_enabled_1, false);
            this.button2Label = typedArrayObtainStyledAttributes.getString(StyleableId.CloudProvider_cp_button_label_2);
            this.button2Enabled = typedArrayObtainStyledAttributes.getBoolean(StyleableId.CloudProvider_cp_button_enabled_2, false);
            // The TypedArray is recycled only after all four values have been read from it.
            typedArrayObtainStyledAttributes.recycle();
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        TextView button1 = (TextView) findViewById(ViewId.button1);
        button1.setText(this.button1Label);
        // INVISIBLE, unlike GONE, keeps the disabled button's space, so the other button does not
        // shift position.
        button1.setVisibility(button1Enabled ? View.VISIBLE : View.INVISIBLE);
        TextView button2 = (TextView) findViewById(ViewId.button2);
        button2.setText(button2Label);
        button2.setVisibility(button2Enabled ? View.VISIBLE : View.INVISIBLE);
    }
}
