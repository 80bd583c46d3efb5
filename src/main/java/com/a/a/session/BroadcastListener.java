package com.a.a.session;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.a.a.folder.SudokuManageFragment;

/**
 * Local broadcast receiver for its owner. Kind 8: a finished import ("IMPORT_DONE") reloads the
 * folder list of the SudokuManageFragment owner.
 */
public final class BroadcastListener extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public BroadcastListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (kind == 8 && "IMPORT_DONE".equals(intent.getAction())) {
            ((SudokuManageFragment) owner).reloadFolders(true);
        }
    }
}
