/*
 * Builds a dialog reporting that no puzzle remains, with a message formatted around the value
 * stored in q under "level".
 */
package com.a.a.dialogs;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.resources.StringIds;
import com.app.dialogs.BaseDialogFragment;

public class NoMorePuzzleDialog extends BaseDialogFragment {

    @Override
    public final com.a.a.j.g createDialog(FragmentActivity fragmentActivity, Bundle bundle) {
        // The level value fills the message's format arguments through t, so the message string
        // decides where it appears.
        Object[] formatArgs = new Object[]{q.getString("level")};
        com.a.a.G.n builder = new com.a.a.G.n(fragmentActivity);
        builder.r(StringIds.dialog_nomorepuzzle_title);
        int messageId = StringIds.dialog_nomorepuzzle_message;
        String message = t(messageId, formatArgs);
        com.a.a.j.d params = (com.a.a.j.d) builder.l;
        params.f = message;
        // The ok text is given a null listener, so pressing it reports nothing back; this class
        // has no relay.
        builder.q(android.R.string.ok, null);
        return builder.i();
    }
}
