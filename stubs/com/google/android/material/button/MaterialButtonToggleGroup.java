// Plain stand-in for an outside library type used only by a branch no job takes.
package com.google.android.material.button;

public class MaterialButtonToggleGroup extends android.widget.LinearLayout {
    public MaterialButtonToggleGroup(android.content.Context context) { super(context); }
}
