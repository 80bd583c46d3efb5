/*
 * Builds a yes/no dialog from the solve title and message strings and reports the answer on
 * resultSubject: the yes text's listener pushes TRUE and the no text's listener pushes FALSE.
 */
package com.a.a.dialogs;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.resources.StringIds;
import com.app.dialogs.BaseDialogFragment;
import com.jakewharton.rxrelay2.PublishRelay;

public class SolveDialog extends BaseDialogFragment {

    /**
     * No value is replayed, so whoever waits for the answer must subscribe before the user can
     * press a button.
     */
    public final PublishRelay resultSubject;

    public SolveDialog() {
        this.resultSubject = PublishRelay.create();
    }

    @Override
    public final com.a.a.j.g createDialog(FragmentActivity fragmentActivity, Bundle bundle) {
        com.a.a.G.n builder = new com.a.a.G.n(fragmentActivity);
        builder.r(StringIds.dialog_solve_title);
        int messageId = StringIds.dialog_solve_message;
        ((com.a.a.j.d) builder.l).f = ((com.a.a.j.d) builder.l).a.getText(messageId);
        builder.q(android.R.string.yes, new SolveClickListener(this, 0));
        builder.p(android.R.string.no, new SolveClickListener(this, 1));
        return builder.i();
    }
}
