/*
 * Cancel handler whose integer mode, fixed at construction, decides how target is read: mode 0
 * casts it to ColorPickerController and calls the controller's preference with initialColor, and
 * every other mode casts it to BaseDialogFragment and forwards the cancel.
 */
package com.a.a.resources;

import android.app.Dialog;
import android.content.DialogInterface;

import com.app.dialogs.BaseDialogFragment;
import com.onegravity.colorpreference.ColorPreferenceCompat;

/**
 * Listener triggered by dialog cancel.
 * Mode 0 restores the initial color of a color picker; any other mode forwards the cancel to a dialog fragment.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {

    public final int mode;
    public final Object target;

    public CancelListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        switch (mode) {
            case 0:
                // Mode and target must be paired by the caller; a target of the wrong type throws
                // ClassCastException at this cast.
                ColorPickerController java = (ColorPickerController) this.target;
                int selectedColor2 = java.initialColor;
                ColorPreferenceCompat listener2 = java.preference;
                
                if (listener2 != null) {
                    listener2.G(selectedColor2);
                }
                
                break;
            default:
                BaseDialogFragment custom = (BaseDialogFragment) this.target;
                Dialog familiar = custom.dialog;
                // With no dialog on the fragment the cancel is dropped.
                if (familiar != null) {
                    custom.onCancel(familiar);
                }

        }
    }
}
