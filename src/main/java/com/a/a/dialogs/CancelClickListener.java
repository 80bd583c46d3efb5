/*
 * Turns a click in CancelDialog into a Boolean on the owner's resultSubject, chosen by the index
 * fixed when the dialog pairs the listener with its text.
 */
package com.a.a.dialogs;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final CancelDialog owner;
    public final int index;


    public CancelClickListener(CancelDialog owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Index 0 sends TRUE, and index 1 or any other value sends FALSE; the which argument is
        // not read.
        switch (index) {
            case 0:
                owner.resultSubject.accept(Boolean.TRUE);
                break;
            default:
                owner.resultSubject.accept(Boolean.FALSE);
                break;
        }
    }
}
