// Plain stand-in for an outside library type used only by a branch no job takes.
package com.google.android.material.button;

public class MaterialButton extends android.widget.Button {
    public boolean y;
    public MaterialButton(android.content.Context context) { super(context); }
}
