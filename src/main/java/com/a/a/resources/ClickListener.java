/*
 * Button handler that ignores which button was pressed and acts only on its mode: mode 0 calls the
 * controller's preference with initialColor, other modes with the current color, and both skip the
 * call when the preference is null.
 */
package com.a.a.resources;

import android.content.DialogInterface;

import com.onegravity.colorpreference.ColorPreferenceCompat;

/**
 * Listener triggered by dialog buttons.
 * Mode 0 restores the initial color, any other mode applies the current color.
 */
public final class ClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final ColorPickerController controller;

    public ClickListener(ColorPickerController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                int oldColor = controller.initialColor;
                ColorPreferenceCompat listenerCancel = controller.preference;
                if (listenerCancel != null) {
                    listenerCancel.G(oldColor);
                }
                
                break;
            }
            default: {
                // Read at click time, so it holds the latest value written by onColorChanged.
                int colorToSet = controller.color;
                ColorPreferenceCompat listener = controller.preference;
                if (listener != null) {
                    listener.G(colorToSet);
                }
                
                break;
            }
        }
    }
}
