/*
 * Dialog click handler whose mode, fixed at construction, selects a preference write: 0 and 1 turn
 * interstitials on and off, 3 sets the update countdown to Integer.MAX_VALUE, and 2 or any other
 * value writes nothing.
 */
package com.app.dialogs;

import android.content.DialogInterface;

import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.dropbox.core.android.AuthActivity;

public final class ButtonClickListener implements DialogInterface.OnClickListener {
    /**
     * Values 0 to 3 have their own cases; any other value goes to onNoOp, which is empty.
     */
    public final int mode;

    @Override
    public final void onClick(DialogInterface dialInterface, int which) {
        // The which argument is ignored, so the outcome depends only on mode.
        switch (this.mode) {
            case 0:
                Prefs.putBoolean(PrefKey.USE_INTERSTITIALS, true, true);
                return;
            case 1:
                Prefs.putBoolean(PrefKey.USE_INTERSTITIALS, false, true);
                return;
            case 2:
                break;
            case 3:
                Prefs.putInt(PrefKey.SUDOKU10K_UPDATE_COUNTDOWN, Integer.MAX_VALUE, true);
                break;
            default:
                onNoOp(dialInterface, which);
                return;
        }
    }

    public ButtonClickListener(int mode) {
        this.mode = mode;
    }

    private final void onNoOp(DialogInterface dialInterface, int which) {
    }
}
