/*
 * Start-screen fragment that shows a determinate progress dialog for database initialization while
 * its view exists, sized by the count in its arguments. The dialog is kept in a field so progress
 * updates can reach it and so it can be dismissed when the view is destroyed.
 */
package com.app.tasks;

import android.os.Bundle;
import android.view.View;

import com.app.dialogs.BaseDialogFragment;
import com.app.core.lang.ParameterChecks;
import com.a.a.startscreen.BaseInitFragment;

public final class DbInitFragment extends BaseInitFragment {

    /**
     * Read from NR_OF_SUDOKUS; Bundle.getInt gives 0 when the key is absent.
     */
    public final int nrOfSudokus;

    public DbInitProgressDialog progressDialog;

    public DbInitFragment(Bundle bundle) {
        ParameterChecks.checkNotNullParameter(bundle, "args");
        this.nrOfSudokus = bundle.getInt("NR_OF_SUDOKUS");
    }

    @Override
    public final void onViewCreated(View view) {
        ParameterChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view);
        DbInitProgressDialog progressDialog = new DbInitProgressDialog(this.nrOfSudokus);
        showDialog(progressDialog);
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onDestroyView(View view) {
        ParameterChecks.checkNotNullParameter(view, "view");
        super.onDestroyView(view);
        BaseDialogFragment baseDialogFragment = this.progressDialog;
        if (baseDialogFragment != null) {
            baseDialogFragment.dismiss(false, false);
        }
    }
}
