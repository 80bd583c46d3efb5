/*
 * Shows a simple dialog whose title resource and message text come from the titleId and message
 * keys in q, with only an OK entry.
 */
package com.app.dialogs;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.a.a.G.n;

public class MessageDialogFragment extends BaseDialogFragment {

    @Override
    public final com.a.a.j.g createDialog(FragmentActivity activity, Bundle savedInstanceState) {
        BaseBundle bundle = this.q;
        // getInt returns 0 for a missing titleId, and getString returns null for a missing
        // message.
        int titleId = bundle.getInt("titleId");
        String message = bundle.getString("message");
        n dialogBuilder = new n(activity);
        dialogBuilder.r(titleId);
        ((com.a.a.j.d) dialogBuilder.l).f = message;
        dialogBuilder.q(android.R.string.ok, null);
        return dialogBuilder.i();
    }
}
